package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import databinding.TransactionItemBinding
import tallavik.ui.items.TransactionItemAdapter

/**
 * One item row of the update screen. Edits of the name and the amount go through [ItemTextWatcher];
 * the delete button removes the row and reports its position to the adapter's onDeleteItem.
 */
class UpdateTransactionItemViewHolder(
    val adapter: TransactionItemAdapter,
    val binding: TransactionItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.nameInput.addTextChangedListener(ItemTextWatcher(this, adapter, ItemTextWatcher.KIND_DESCRIPTION))
        binding.amountInput.addTextChangedListener(ItemTextWatcher(this, adapter, 1))
        binding.deleteButton.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // The rows left are bound again, so the delete button shows only while more than
                // one row is left.
                adapter.notifyItemRangeChanged(0, adapter.items.size)
                adapter.onDeleteItem(position)
            }
        }
    }
}
