/*
 * Routes results of transaction requests into the detail view model, with kind telling how to read
 * the value: a list of transactions, one DocumentSnapshot, or an Exception. Every branch also sets
 * isLoading to false, so loading ends on success and on failure alike.
 */
package app.transactions.ui

import com.google.firebase.firestore.DocumentSnapshot
import com.mellavel.tallavik.data.model.Transaction
import viewmodel.TransactionDetailViewModel

class TransactionsViewModelCallback(
    val viewModel: TransactionDetailViewModel,
    val kind: Int
) : Function1<Any, Unit> {
    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // transactions loaded
                val transactions = value as List<Transaction>
                viewModel.transactions.value = transactions
                viewModel.isLoading.value = false
            }

            1 -> {
                // request failed
                val e = value as Exception
                // The exception message may itself be null, in which case error is set to null.
                viewModel.error.value = e.message
                viewModel.isLoading.value = false
            }

            2 -> {
                // transaction loaded
                val transaction = (value as DocumentSnapshot).toObject(Transaction::class.java)
                viewModel.transaction.value = transaction
                viewModel.isLoading.value = false
            }

            // Kind 3 and every unlisted kind handle the value exactly as kind 1 does.
            3 -> {
                // request failed
                val e = value as Exception
                viewModel.error.value = e.message
                viewModel.isLoading.value = false
            }

            else -> {
                // request failed
                val e = value as Exception
                viewModel.error.value = e.message
                viewModel.isLoading.value = false
            }
        }
    }
}
