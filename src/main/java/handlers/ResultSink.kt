package handlers

import android.app.Activity

/**
 * Receives the end of a write that succeeded. The add screen uses type 3: once its transaction is
 * saved, the screen closes.
 */
class ResultSink(val activity: Activity, val type: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
