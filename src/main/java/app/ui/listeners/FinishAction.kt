package app.ui.listeners

import android.view.View
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity
import util.ToastUtils

/**
 * Callback run when an operation of the update screen completes.
 *
 * Hides the progress spinner and closes the Activity;
 * kinds other than [FINISH_QUIETLY] also show a message first.
 */
class FinishAction(
    private val activity: UpdateTransactionActivity,
    private val kind: Int
    ) : () -> Unit {
    /**
     * Hides the progress spinner and closes the Activity.
     */
    private fun finishQuietly() {
        // Hide progress and close activity
        activity.binding.progress.visibility = View.GONE
        // The spinner is hidden first, so it is already gone if the activity stays on screen while
        // finishing.
        activity.finish()
    }

    /**
     * Hides the progress spinner, shows a message
     * and closes the Activity.
     */
    private fun finishWithSavedMessage() {
        // Hide progress, show message and close activity
        activity.binding.progress.visibility = View.GONE
        // The toast is shown before finish(), while the activity is still a usable context.
        ToastUtils.showToast(activity, activity.getString(R.string.transaction_saved))
        activity.finish()
    }

    /**
     * FINISH_QUIETLY closes without a message; every other kind shows the saved message first.
     */
    override fun invoke() {
        when (kind) {
            FINISH_QUIETLY -> finishQuietly()

            else -> finishWithSavedMessage()
        }
    }

    companion object {
        const val FINISH_QUIETLY = 0
    }
}
