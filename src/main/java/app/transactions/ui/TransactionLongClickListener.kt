package app.transactions.ui

import android.view.View
import com.mellavel.tallavik.data.model.Transaction

/**
 * A long press on a row hands its transaction to the adapter's long-click listener.
 */
class TransactionLongClickListener(
    val adapter: TransactionAdapter,
    val transaction: Transaction
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.longClickListener(transaction)
        return true
    }
}
