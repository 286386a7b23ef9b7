/*
 * A single callback type for the transactions screen whose kind picks the reaction: open the
 * detail screen, confirm deletion, show a loaded list, report a load failure or error, or reload.
 * Each branch casts the value directly, so it must match the kind: a Transaction, a list of them
 * or an Exception. The error branches pass new listeners of a retry kind as snackbar actions, so
 * tapping retry ends in loadTransactions.
 */
package app.transactions.ui

import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import util.ToastUtils
import androidx.appcompat.app.AlertDialog
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.ui.detail.TransactionDetailActivity
import com.mellavel.tallavik.ui.transaction.MainActivity

class TransactionsListener(
    val activity: MainActivity,
    val kind: Int
) : Function1<Any, Unit> {
    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // open the transaction details
                val transaction = value as Transaction
                val intent = Intent(activity, TransactionDetailActivity::class.java).apply {
                    // The detail activity receives the id under the "trans_id" extra.
                    putExtra("trans_id", transaction.id)
                }
                activity.startActivity(intent)
            }
            1 -> {
                // ask before deleting the transaction
                val transaction = value as Transaction
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Delete Transaction")
                builder.setMessage("Are you sure you want to delete this transaction?")
                // Only the Delete button has a listener; Cancel has none, so tapping it just
                // closes the dialog.
                val onDelete = DeleteConfirmListener(activity, transaction)
                builder.setPositiveButton("Delete", onDelete)
                builder.setNegativeButton("Cancel", null)
                builder.create().show()
            }
            2 -> {
                // show the loaded transactions
                val transactions = value as List<Transaction>
                activity.binding.transactionsLoader.visibility = View.GONE
                // With an empty list the adapter is not given a new list, so it keeps any
                // previously submitted items behind the hidden list view.
                if (transactions.isEmpty()) {
                    activity.binding.empty.visibility = View.VISIBLE
                    activity.binding.transactionsView.visibility = View.GONE
                } else {
                    activity.binding.empty.visibility = View.GONE
                    activity.binding.transactionsView.visibility = View.VISIBLE
                    activity.adapter.submitList(transactions)
                }
            }
            3 -> {
                // loading failed, offer a retry
                val e = value as Exception
                // The loader is hidden before the snackbar appears. A null exception message falls
                // back to the error_loading_transactions string.
                activity.binding.transactionsLoader.visibility = View.GONE
                ToastUtils.showSnackbar(
                    activity.binding.root as CoordinatorLayout,
                    e.message ?: activity.getString(R.string.error_loading_transactions),
                    activity.getString(R.string.retry),
                    TransactionsListener(
                        activity,
                        4
                    )
                )
            }
            4 -> {
                // retry
                activity.loadTransactions()
            }
            // Unlike kind 3, this leaves the loader as it is and formats the message into the
            // error string. Its retry action uses kind 6, which lands in the else branch; that
            // branch, like kind 4, ignores its value.
            5 -> {
                // show the error, offer a retry
                val e = value as Exception
                ToastUtils.showSnackbar(
                    activity.binding.root as CoordinatorLayout,
                    activity.getString(R.string.error, e.message),
                    activity.getString(R.string.retry),
                    TransactionsListener(
                        activity,
                        6
                    )
                )
            }
            else -> {
                // retry
                activity.loadTransactions()
            }
        }
    }
}
