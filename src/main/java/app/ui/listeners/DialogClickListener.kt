package app.ui.listeners

import android.content.DialogInterface
import android.view.View
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity

class DialogClickListener(
    private val activity: UpdateTransactionActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * Finishes the activity.
     */
    private fun close() { activity.finish() }

    /**
     * Shows a progress spinner and passes the transaction id to the repository.
     * On success the activity is closed; on failure the error is shown.
     */
    private fun delete() {
        // Show progress and call the repository with the transaction id
        activity.binding.progress.visibility = View.VISIBLE
        // transId must be set here, or !! throws after the spinner has already been shown.
        activity.repository.deleteDocument(
            activity.transId!!,
            FinishAction(activity, FinishAction.FINISH_QUIETLY),
            ResultHandler(activity, ResultHandler.ON_LOAD_FAILURE)
        )
    }

    /**
     * The button pressed ("which") is ignored; only the kind chosen at construction decides the
     * action.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            ON_CLOSE -> close()

            else -> delete()
        }
    }

    companion object {
        /**
         * ON_CLOSE closes the screen; any other kind calls the repository with the transaction id.
         */
        const val ON_CLOSE = 0
    }
}
