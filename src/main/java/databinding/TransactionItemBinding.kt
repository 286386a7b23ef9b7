/*
 * Holds one editable item row's root and its name, amount and delete views; bind resolves each by
 * id and stops at the first missing one with its resource name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import app.viewutil.ViewLookup
import com.mellavel.tallavik.R

/**
 * The views of layout transaction_item, one editable item row of the add and update screens.
 */
class TransactionItemBinding(
    val root: LinearLayout,
    val amountInput: EditText,
    val deleteButton: ImageButton,
    val nameInput: EditText
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): TransactionItemBinding {
            // Inflated unattached so bind receives the row's own root; with attachToParent true
            // the row is added to parent, and a null parent adds nothing.
            val root = inflater.inflate(R.layout.transaction_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): TransactionItemBinding {
            fun <T : View> find(id: Int): T = ViewLookup.requireChildViewById(rootView, id)
            return TransactionItemBinding(
                rootView as LinearLayout,
                find(R.id.amount_input),
                find(R.id.delete_button),
                find(R.id.name_input)
            )
        }
    }
}
