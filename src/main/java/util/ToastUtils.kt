package util

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat

/**
 * The app's one helper for toasts, snackbars and amounts.
 */
object ToastUtils {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** An amount in the default locale's currency, e.g. "$4.00". */
    fun formatAmount(amount: Double): String = NumberFormat.getCurrencyInstance().format(amount)

    /** A long snackbar on view whose action runs [action] with the clicked view. */
    fun showSnackbar(view: View, message: String, actionText: String, action: (View) -> Unit) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText, action).show()
    }
}
