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
        binding.nameInput.addTextChangedListener(ItemTextWatcher(this, adapter, ItemTextWatcher.KIND_NAME))
        binding.amountInput.addTextChangedListener(ItemTextWatcher(this, adapter, 1))
        binding.deleteButton.setOnClickListener { adapter.deleteRow(bindingAdapterPosition) }
    }
}
