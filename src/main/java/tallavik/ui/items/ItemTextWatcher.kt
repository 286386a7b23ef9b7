/*
 * Keeps a TransactionItemAdapter's items in step with a row's text fields. After each edit, type 0
 * writes the text as the item's name and any other type parses it as the amount. The copied item
 * is then stored at the holder's current position, and that position and the item are reported to
 * onItemChanged.
 */
package tallavik.ui.items

import android.text.Editable
import android.text.TextWatcher

class ItemTextWatcher(
    val receiver: TransactionItemAdapter,
    val holder: TransactionItemViewHolder,
    val type: Int
): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            0 -> {
                val item = receiver.items[holder.bindingAdapterPosition].copy(name = editable.toString())
                receiver.items[holder.bindingAdapterPosition] = item
                receiver.onItemChanged.invoke(holder.bindingAdapterPosition, item)
            }
            else -> {
                val text = editable.toString()
                var amount: Double? = null
                try {
                    if (text.isNotEmpty()) {
                        amount = text.toDouble()
                    }
                } catch (e: NumberFormatException) {
                    // Unparseable input counts as zero
                }
                // Example: "12.5" stores 12.5, while "" or "abc" store 0.0, which the save step
                // then filters out as an empty item.
                val value = amount ?: 0.0
                val item = receiver.items[holder.bindingAdapterPosition].copy(amount = value)
                receiver.items[holder.bindingAdapterPosition] = item
                receiver.onItemChanged.invoke(holder.bindingAdapterPosition, item)
            }
        }
    }
}
