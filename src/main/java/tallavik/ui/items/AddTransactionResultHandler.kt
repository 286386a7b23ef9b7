/*
 * Callback for the add-transaction screen: type 0 takes an Int, such as the position that
 * deleteRow passes, ignores it and recalculates the activity total; any other type casts its
 * argument to Exception and shows a toast with its message.
 */
package tallavik.ui.items

import com.mellavel.tallavik.ui.add.AddTransactionActivity
import util.ToastUtils

class AddTransactionResultHandler(val receiver: AddTransactionActivity, val type: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                p1 as Int
                receiver.updateTotal()
            }
            else -> {
                val exception = p1 as Exception
                val message = receiver.getString(2131820636, exception.message)
                ToastUtils.showToast(receiver, message)
            }
        }
        return Unit
    }
}
