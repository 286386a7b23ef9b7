package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import tallavik.ui.items.TransactionItemAdapter

/**
 * A TextWatcher for handling changes in item name and amount within an UpdateTransactionItemViewHolder.
 * Updates the corresponding TransactionItem in the adapter when the user edits the text fields.
 *
 * @param viewHolder The [UpdateTransactionItemViewHolder] that holds the UI views for a transaction item.
 * @param adapter The adapter that holds the transaction items.
 * @param kind [KIND_NAME] for the name, any other value for the amount.
 */
class ItemTextWatcher(
    private val viewHolder: UpdateTransactionItemViewHolder,
    private val adapter: TransactionItemAdapter,
    private val kind: Int
) :   TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // We don't need to do anything here, as we handle the logic in afterTextChanged
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // We don't need to do anything here, as we handle the logic in afterTextChanged
    }

    override fun afterTextChanged(s: Editable?) {
        // Only KIND_NAME edits the name; any other kind edits the amount.
        when (kind) {
            KIND_NAME -> {
                // Update the name of the transaction item
                val position = viewHolder.bindingAdapterPosition
                // NO_POSITION means there is no row to update, and indexing items with it would
                // throw.
                if (position != RecyclerView.NO_POSITION) {
                    val item = adapter.items[position]
                    val updatedItem = item.copy(name = s.toString())
                    // Items are replaced by copies, so the new copy must be written back into the
                    // list before the adapter is told.
                    adapter.items[position] = updatedItem
                    adapter.onItemChanged(position, updatedItem)
                }
            }
            else -> {
                // Update the amount of the transaction item
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Only digits and dots are kept, e.g. "$1,234.50" becomes "1234.50" and parses
                    // to 1234.5. Text with several dots, such as "1.2.3", or with nothing left,
                    // fails to parse and gives 0.0.
                    val priceStr = s.toString().replace("[^0-9.]".toRegex(), "")
                    // Default to 0.0 if the input is not a valid number
                    val price = priceStr.toDoubleOrNull() ?: 0.0
                    val item = adapter.items[position]
                    val updatedItem = item.copy(amount = price)
                    adapter.items[position] = updatedItem
                    adapter.onItemChanged(position, updatedItem)
                }
            }
        }
    }

    companion object {
        const val KIND_NAME = 0
    }
}
