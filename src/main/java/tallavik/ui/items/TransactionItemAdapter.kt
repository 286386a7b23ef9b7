package tallavik.ui.items

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.ResultHandler
import app.ui.listeners.UpdateTransactionItemViewHolder
import com.mellavel.tallavik.data.model.TransactionItem
import databinding.TransactionItemBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * type picks between the add-screen holder (0) and the update-screen holder (1). It is fixed by
 * the secondary constructors.
 */
class TransactionItemAdapter private constructor(
    val type: Int,
    val items: MutableList<TransactionItem>,
    val onItemChanged: Function2<Any?, Any?, Any?>,
    val onDeleteItem: Function1<Any?, Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(
        items: MutableList<TransactionItem>,
        onItemChanged: ItemUpdateFunction,
        onDeleteItem: AddTransactionResultHandler
    ) : this(0, items, onItemChanged, onDeleteItem)

    constructor(
        items: MutableList<TransactionItem>,
        onItemChanged: ItemUpdateFunction,
        onDeleteItem: ResultHandler
    ) : this(1, items, onItemChanged, onDeleteItem)

    /**
     * Both screens show exactly one row per item.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val viewHolder = holder as TransactionItemViewHolder
                val item = items[position]
                val binding = viewHolder.binding
                binding.nameInput.setText(item.name)
                // A zero amount shows as an empty field rather than "0.0". 3.0 shows as "3.0". An
                // empty field reads back as 0.0 through the text watcher.
                val amountText = if (item.amount > 0.0) item.amount.toString() else ""
                binding.amountInput.setText(amountText)
                // Deleting is only offered while more than one item is left
                binding.deleteButton.visibility = if (viewHolder.adapter.items.size > 1) View.VISIBLE else View.GONE
            }
            else -> {
                val viewHolder = holder as UpdateTransactionItemViewHolder
                val item = items[position]
                val binding = viewHolder.binding
                binding.nameInput.setText(item.name)
                val amountText = if (item.amount > 0.0) item.amount.toString() else ""
                val amountInput = binding.amountInput
                amountInput.setText(amountText)
                // Input types are set here only for the update holder, and they are reapplied on
                // every bind.
                binding.nameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                amountInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // Uses the same rule as the add screen, so the last remaining row cannot be
                // deleted.
                binding.deleteButton.visibility = if (viewHolder.adapter.items.size > 1) View.VISIBLE else View.GONE
                showOrHide(viewHolder, item)
            }
        }
    }

    /**
     * Hides a completed row (a name and an amount above 0, the rule that save keeps) while
     * [currentMode] is SHOW_COMPLETED. A hidden row keeps its position, so an edit of a shown row
     * still lands on its own item.
     */
    private fun showOrHide(holder: RecyclerView.ViewHolder, item: TransactionItem) {
        val hidden = currentMode == Mode.SHOW_COMPLETED && item.name.isNotEmpty() && item.amount > 0.0
        holder.itemView.visibility = if (hidden) View.GONE else View.VISIBLE
        holder.itemView.layoutParams.height = if (hidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Removes the row at [position] and reports the position to onDeleteItem. The rows left are
     * bound again, so the delete button shows only while more than one row is left.
     */
    fun deleteRow(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, items.size)
        onDeleteItem(position)
    }

    /**
     * Binds every row again, so that each row shows or hides by [currentMode].
     */
    fun refilter() {
        notifyItemRangeChanged(0, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (type) {
        0 -> {
            val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            TransactionItemViewHolder(this, binding)
        }
        else -> {
            val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            UpdateTransactionItemViewHolder(this, binding)
        }
    }

    /**
     * The update screen's modes: SHOW_ALL shows every item, SHOW_COMPLETED hides the completed ones.
     */
    object Mode {
        const val SHOW_ALL = 0
        const val SHOW_COMPLETED = 1
    }

    companion object {
        /** The update screen's mode, one for every adapter. */
        var currentMode = Mode.SHOW_ALL
    }
}
