package app.ui.listeners

import android.view.View
import com.mellavel.tallavik.data.model.TransactionItem
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity
import tallavik.ui.items.TransactionItemAdapter

/**
 * Click handler for the update screen. KIND_ADD_ITEM appends an empty item; any other kind saves
 * the transaction.
 */
class UpdateClickListener(
    private val activity: UpdateTransactionActivity,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Handles the click event for adding a new item in the transaction update screen.
     *
     * It creates a new empty [TransactionItem], adds it to the end of the current list
     * in the [TransactionItemAdapter], notifies the adapter so the RecyclerView
     * updates to show the new item, and refreshes the total.
     *
     * @param v The view that was clicked.
     */
    private fun onClickAddItem(v: View?) {
        // Create a new empty transaction item
        val newItem = TransactionItem()

        // Add the new item to the end of the current list
        activity.updateAdapter.items.add(newItem)

        // Notify the adapter that an item was inserted so the RecyclerView updates
        activity.updateAdapter.notifyItemInserted(activity.updateAdapter.items.size - 1)

        // Called last, once the list and the RecyclerView already hold the new item.
        activity.updateTotal()
    }

    /**
     * Handles the click event for saving the transaction in the update activity.
     *
     * It delegates to the [UpdateTransactionActivity.saveTransaction] method.
     *
     * @param v The view that was clicked.
     */
    private fun onClickStartSave(v: View?) { activity.saveTransaction() }

    override fun onClick(v: View?) {
        when (kind) {
            // Every kind other than KIND_ADD_ITEM falls through to saving.
            KIND_ADD_ITEM -> onClickAddItem(v)

            else -> onClickStartSave(v)
        }
    }

    companion object {
        const val KIND_ADD_ITEM = 0
    }
}
