package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import tallavik.ui.items.TransactionItemAdapter

/**
 * A TextWatcher for handling changes in item description and price within a TransactionItemViewHolder.
 * Updates the corresponding TransactionItem in the adapter when the user edits the text fields.
 *
 * @param viewHolder The [TransactionItemViewHolder] that holds the UI views for a transaction item.
 * @param adapter The adapter that holds the transaction items.
 * @param kind [KIND_DESCRIPTION] for the description, any other value for the price.
 */
class ItemTextWatcher(
    private val viewHolder: UpdateTransactionItemViewHolder,
    private val adapter: TransactionItemAdapter,
    private val kind: Int
) :   TextWatcher {
    private fun onChangeNone(start: Int, before: Int, count: Int, s: CharSequence?) {
        // No action needed here
    }

    private fun onChangeIgnored(start: Int, before: Int, count: Int, s: CharSequence?) {
        // No action needed here
    }

    private fun onChangeUnused(start: Int, before: Int, count: Int, s: CharSequence?) {
        // No action needed here
    }

    private fun onChangeSkipped(start: Int, before: Int, count: Int, s: CharSequence?) {
        // No action needed here
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // We don't need to do anything here, as we handle the logic in afterTextChanged
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // We don't need to do anything here, as we handle the logic in afterTextChanged
    }

    override fun afterTextChanged(s: Editable?) {
        // Only KIND_DESCRIPTION edits the description; any other kind edits the price.
        when (kind) {
            KIND_DESCRIPTION -> {
                // Update the description of the transaction item
                val position = viewHolder.bindingAdapterPosition
                // NO_POSITION means b() has no row to update, and indexing items with it would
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
                // Update the price of the transaction item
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
        const val KIND_DESCRIPTION = 0
    }
}
