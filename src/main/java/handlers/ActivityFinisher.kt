package handlers

import android.app.Activity

/**
 * Receives the end of a write that succeeded: the add screen closes once its transaction is saved.
 */
class ActivityFinisher(val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
