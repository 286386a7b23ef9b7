package app.transactions.ui

import android.content.DialogInterface
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.ui.transaction.MainActivity

/**
 * The delete dialog's positive button: deletes the transaction through the activity's service.
 * The list's listener delivers the list again after the delete; a failure shows the error with a
 * retry (TransactionsListener kind 5).
 */
class DeleteConfirmListener(
    val activity: MainActivity,
    val transaction: Transaction
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.loader.deleteDocument(transaction.id, {}, TransactionsListener(activity, 5))
    }
}
