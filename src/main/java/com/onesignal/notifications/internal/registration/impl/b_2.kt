package com.onesignal.notifications.internal.registration.impl

import android.content.DialogInterface
import app.transactions.ui.TransactionsListener
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.ui.transaction.MainActivity

/**
 * The delete dialog's positive button: deletes the transaction through the activity's service.
 * The list's listener delivers the list again after the delete; a failure shows the error with a
 * retry (TransactionsListener kind 5). The dialog passes kind 1, the only kind it builds.
 */
class b_2(
    val kind: Int,
    val activity: MainActivity,
    val transaction: Transaction
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.loader.deleteDocument(transaction.id, {}, TransactionsListener(activity, 5))
    }
}
