package tallavik.ui.items

import androidx.recyclerview.widget.RecyclerView
import databinding.TransactionItemBinding

/**
 * One item row of the add screen. Edits of the name and the amount go through [ItemTextWatcher];
 * the delete button removes the row and reports its position to the adapter's onDeleteItem.
 */
class TransactionItemViewHolder(
    val adapter: TransactionItemAdapter,
    val binding: TransactionItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.nameInput.addTextChangedListener(ItemTextWatcher(adapter, this, 0))
        binding.amountInput.addTextChangedListener(ItemTextWatcher(adapter, this, 1))
        binding.deleteButton.setOnClickListener { adapter.deleteRow(bindingAdapterPosition) }
    }
}
