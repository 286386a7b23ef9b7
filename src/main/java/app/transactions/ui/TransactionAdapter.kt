/*
 * Shows transactions in a RecyclerView list, diffing submitted lists with TransactionDiffCallback.
 * onCreateViewHolder inflates each row and builds its binding after confirming the required child
 * views exist. onBindViewHolder fills the title, a relative date, the formatted total and the item
 * count. It also attaches click and long-click handlers built from the holder's adapter and the
 * bound transaction.
 */
package app.transactions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.clicks.ItemClickListener
import app.transaction.ui.TransactionDiffCallback
import util.ToastUtils
import app.viewutil.ViewLookup
import app.views.ItemTransactionBinding
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.google.android.material.card.MaterialCardView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TransactionAdapter(
    val clickListener: TransactionsListener,
    val longClickListener: TransactionsListener
) : ListAdapter<Transaction, TransactionViewHolder>(TransactionDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transaction, parent, false)
        // each required child is looked up in turn; id keeps the one to report if missing
        var id = 2131230736
        if (ViewLookup.findChildViewById(view, 2131230736) != null) {
            id = 2131230895
            val dateView = ViewLookup.findChildViewById(view, 2131230895) as TextView?
            if (dateView != null) {
                id = 2131231010
                val itemCountView = ViewLookup.findChildViewById(view, 2131231010) as TextView?
                if (itemCountView != null) {
                    id = 2131231011
                    // This child must exist for the row to be built, but it is not passed into the
                    // binding.
                    if ((ViewLookup.findChildViewById(view, 2131231011) as ImageView?) != null) {
                        id = 2131231279
                        val titleView = ViewLookup.findChildViewById(view, 2131231279) as TextView?
                        if (titleView != null) {
                            id = 2131231289
                            val totalView = ViewLookup.findChildViewById(view, 2131231289) as TextView?
                            if (totalView != null) {
                                // The inflated root must be a MaterialCardView, otherwise this
                                // cast throws ClassCastException.
                                val binding = ItemTransactionBinding(
                                    view as MaterialCardView,
                                    dateView,
                                    itemCountView,
                                    titleView,
                                    totalView,
                                )
                                return TransactionViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that lookup's ID, so the
        // message names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        holder: TransactionViewHolder,
        position: Int
    ) {
        val transaction = getItem(position)
        val binding = holder.binding
        val context = binding.root.context
        binding.title.text = transaction.title
        val date = transaction.date
        // now and calendar are compared by year and day of year only, so the time of day does not
        // affect which branch is chosen.
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        val format: DateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        // Example in an English locale: a transaction at 9:05 on day 120, shown on day 121 of the
        // same year, reads "Yesterday, 9:05 AM". The same transaction shown on day 125 falls to
        // the "MMM d, h:mm a" branch.
        val dateText = if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
        ) {
            "Today, " + format.format(calendar.time)
        } else if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) - 1 == calendar.get(Calendar.DAY_OF_YEAR)
        ) {
            "Yesterday, " + format.format(calendar.time)
        } else {
            SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(calendar.time)
        }
        binding.date.text = dateText
        binding.total.text = ToastUtils.formatAmount(transaction.total)
        // The item count is inserted into a string resource as its format argument.
        binding.itemCount.text = context.getString(2131820759, transaction.itemCount)
        val card = binding.root
        // Listeners are replaced on every bind, so a recycled card always refers to the
        // transaction it now shows, not the one bound before.
        card.isClickable = true
        card.isFocusable = true
        val adapter = holder.adapter
        card.setOnClickListener(ItemClickListener(adapter, transaction))
        card.setOnLongClickListener(TransactionLongClickListener(adapter, transaction))
    }
}
