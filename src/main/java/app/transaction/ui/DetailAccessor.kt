package app.transaction.ui

import com.mellavel.tallavik.ui.detail.TransactionDetailActivity

/**
 * resId 0 calls f(), 1 calls i(), and any other value calls g().
 */
class DetailAccessor(private val activity: TransactionDetailActivity, private val resId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (resId) {
            0 -> activity.f()
            1 -> activity.i()
            else -> activity.g()
        }
    }
}
