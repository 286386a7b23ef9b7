package app.ui.listeners

import android.view.View
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity
import util.ToastUtils
import tallavik.ui.items.ItemUpdateFunction
import tallavik.ui.items.TransactionItemAdapter

/**
 * One callback type for several outcomes. The kind picks the branch, and each branch casts data to
 * the type it expects, so a mismatched or null payload throws.
 */
class ResultHandler(
    private val activity: UpdateTransactionActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Lambda callback for handling a loaded transaction.
     *
     * This handler:
     * - Hides the progress spinner.
     * - Initializes the UI fields and RecyclerView with the loaded [Transaction].
     * - Updates the title input and sets up the [TransactionItemAdapter] for editing.
     * - Refreshes the transaction total.
     *
     * @param data The [Transaction] to show.
     */
    private fun onLoad(data: Any?) {
        // A null or non-Transaction payload throws here, before the spinner is hidden.
        val transaction = data as Transaction

        // Hide progress spinner
        activity.binding.progress.visibility = View.GONE

        // Store and display loaded transaction
        activity.transaction = transaction
        val binding = activity.binding
        binding.nameInput.setText(transaction.title)

        // Initialize RecyclerView adapter with the transaction items
        activity.updateAdapter = TransactionItemAdapter(
            transaction.items.toMutableList(),
            ItemUpdateFunction(activity, 2),
            ResultHandler(activity, ON_SELECTION_CHANGED)
        )
        // toMutableList makes a new list, so adapter edits leave transaction.items unchanged. The
        // adapter's change callback reuses this class with ON_SELECTION_CHANGED, so each edit
        // refreshes the total.
        binding.itemRecyclerView.adapter = activity.updateAdapter

        // Update the total display
        activity.updateTotal()
    }

    /**
     * Handles change notifications from the item adapter
     * by refreshing the transaction total.
     *
     * @param data The position reported by the adapter.
     */
    private fun onSelectionChanged(data: Any?) {
        // The cast still runs, so a non-Int payload throws before the total is refreshed.
        val change = data as Int // Not used here but required by the function signature
        activity.updateTotal()
    }

    /**
     * Hides the progress spinner and shows the error message.
     *
     * @param data: Any? The exception carrying the error message
     */
    private fun onLoadFailure(data: Any?) {
        val e = data as Exception
        // Hide progress spinner
        activity.binding.progress.visibility = View.GONE
        // Show error message
        val message = activity.getString(R.string.error_saving,e.message)
        ToastUtils.showToast(activity, message)
    }

    private fun onError(data: Any?) {
        val e = data as Exception
        // Hide progress spinner
        activity.binding.progress.visibility = View.GONE
        // Show Error Message
        ToastUtils.showToast(activity, "Error: ${e.message}")
    }

    private fun onPopupError(data: Any?) {
        val e = data as Exception
        // Hide progress spinner
        activity.binding.progress.visibility = View.GONE
        // Show Error Message and close the activity
        val message = activity.getString(R.string.error_loading, e.message)
        ToastUtils.showToast(activity, message)
        // Unlike the other failures, this one closes the screen after the toast.
        activity.finish()
    }

    override fun invoke(data: Any?) {
        // Unknown kinds go to onError, which shows the raw message and keeps the screen open.
        when (kind) {
            ON_LOAD_FAILURE -> onLoadFailure(data)
            ON_LOAD -> onLoad(data)
            ON_POPUP_ERROR -> onPopupError(data)
            ON_SELECTION_CHANGED -> onSelectionChanged(data)
            else -> onError(data)
        }
    }

    companion object {
        const val ON_LOAD_FAILURE = 0
        const val ON_LOAD = 1
        const val ON_POPUP_ERROR = 2
        const val ON_SELECTION_CHANGED = 3
    }
}
