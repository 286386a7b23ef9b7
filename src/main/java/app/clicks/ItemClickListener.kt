package app.clicks

import android.view.View
import app.transactions.ui.TransactionAdapter
import com.mellavel.tallavik.data.model.Transaction

/**
 * A tap on a row hands its transaction to the adapter's click listener.
 */
class ItemClickListener(
    val adapter: TransactionAdapter,
    val transaction: Transaction
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener(transaction)
    }
}
