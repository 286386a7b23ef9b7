/*
 * Handles clicks on the add-transaction screen, with action choosing the work: 0 adds an item row
 * through the activity, 1 checks and saves the transaction, and any other value finishes the
 * activity. Saving reads the title from the binding, keeps only items that have a name and a
 * positive amount, builds a Transaction and writes it through the activity's repository. On
 * success an ActivityFinisher runs, and on failure an AddTransactionResultHandler of type 1 shows
 * the error. Nothing is written unless the repository reports a user whose id is not null.
 */
package tallavik.ui.items

import B4.r_2
import S3.f_2
import android.view.View
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.ui.add.AddTransactionActivity
import handlers.ActivityFinisher
import listeners.ListenerAdapter
import util.ToastUtils
import wrappers.RunOnResult

class AddTransactionClickListener(
    val activity: AddTransactionActivity,
    val action: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.addItem()
            }
            1 -> {
                val title = activity.binder.titleInput.text.toString()
                // An empty title puts the error on the title layout and stops here; text made only
                // of spaces is not empty, so it passes.
                if (title.isEmpty()) {
                    val message = activity.getString(R.string.please_enter_a_title_for_your_transaction)
                    activity.binder.titleLayout.error = message
                } else {
                    // Filter out empty items
                    val validItems = activity.items.filter { item ->
                        item.name.isNotEmpty() && item.amount > 0.0
                    }

                    if (validItems.isEmpty()) {
                        val message = activity.getString(R.string.please_add_at_least_one_item)
                        ToastUtils.showToast(activity, message)
                    } else {
                        val timestamp = System.currentTimeMillis()
                        // Example: items (Milk, 2.5), (Bread, 0.0) and ("", 3.0) leave only Milk,
                        // so total is 2.5 and count is 1.
                        val total = validItems.sumOf { it.amount }
                        val count = validItems.size

                        val transaction = Transaction(
                            title = title,
                            date = timestamp,
                            items = validItems,
                            total = total,
                            itemCount = count
                        )

                        val onSuccess = ActivityFinisher(activity)

                        val onFailure = AddTransactionResultHandler(activity, 1)

                        val repository = activity.repository
                        val firestore = repository.firestore
                        val collection = firestore.a()

                        // Random 20-character document id
                        val idBuilder = StringBuilder()
                        // Each pass appends one character picked by index from the 62-character
                        // alphabet of letters and digits.
                        for (i in 0 until 20) {
                            idBuilder.append(
                                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"[r_2.a_4.nextInt(62)]
                            )
                        }
                        val documentId = collection.c(idBuilder.toString()).a.a.f()

                        // Only signed-in users can save a transaction
                        val user = repository.auth.f
                        if (user != null) {
                            val userId = (user as f_2).b.a
                            if (userId != null) {
                                // The saved copy takes documentId and the signed-in user's id, and
                                // keeps the checked title, items, total and count built above.
                                val savedTransaction = transaction.copy(id = documentId, userId = userId)
                                val task = firestore.a().c(savedTransaction.id).a(savedTransaction)
                                val successCallback = RunOnResult(onSuccess)
                                // Both callbacks go through ListenerAdapter: success finishes the
                                // activity, and failure shows a toast with the exception's
                                // message.
                                task.addOnSuccessListener(ListenerAdapter(successCallback))
                                    .addOnFailureListener(ListenerAdapter(onFailure))
                            }
                        }
                    }
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
