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
