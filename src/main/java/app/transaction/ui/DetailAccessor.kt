package app.transaction.ui

import com.mellavel.tallavik.ui.detail.TransactionDetailActivity

/**
 * kind 0 gives the view-model store, 1 the default factory, and any other value the creation extras.
 */
class DetailAccessor(private val activity: TransactionDetailActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
