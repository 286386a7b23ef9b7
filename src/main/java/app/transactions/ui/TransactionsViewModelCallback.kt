package app.transactions.ui

import com.mellavel.tallavik.data.model.Transaction

class TransactionsViewModelCallback(
    val viewModel: TransactionsViewModel,
    val kind: Int
) : Function1<Any, Unit> {
    /**
     * kind selects the branch and value must match its cast. Kinds 1, 3 and else behave the same.
     */
    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // transactions loaded
                val transactions = value as List<Transaction>
                // Every branch ends by setting loading to false, on success or failure.
                viewModel.transactions.E(transactions)
                viewModel.loading.E(false)
            }

            1 -> {
                // request failed
                val e = value as Exception
                // e.message may be null, so errorMessage can receive null.
                viewModel.errorMessage.E(e.message)
                viewModel.loading.E(false)
            }

            2 -> {
                // transaction loaded
                val transaction = value as Transaction
                viewModel.selectedTransaction.E(transaction)
                viewModel.loading.E(false)
            }

            3 -> {
                // request failed
                val e = value as Exception
                viewModel.errorMessage.E(e.message)
                viewModel.loading.E(false)
            }

            else -> {
                // request failed
                val e = value as Exception
                viewModel.errorMessage.E(e.message)
                viewModel.loading.E(false)
            }
        }
    }
}
