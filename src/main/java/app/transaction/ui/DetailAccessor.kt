package app.transaction.ui

import com.mellavel.tallavik.ui.detail.TransactionDetailActivity

/**
 * resId 0 calls f(), 1 calls i(), and any other value calls g().
 */
class DetailAccessor(private val activity: TransactionDetailActivity, private val resId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (resId) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
