/*
 * Holds the add screen's root and its seven required views; inflate creates the layout and bind
 * resolves each child by id through ViewLookup, failing with the id's resource name on the first
 * one not found.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewutil.ViewLookup
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mellavel.tallavik.R

/**
 * The views of layout add_transaction, the add screen.
 */
class AddTransactionBinding(
    val root: CoordinatorLayout,
    val addButton: MaterialButton,
    val fab: FloatingActionButton,
    val recyclerView: RecyclerView,
    val titleInput: TextInputEditText,
    val titleLayout: TextInputLayout,
    val toolbar: MaterialToolbar,
    val total: TextView
) {
    companion object {
        /**
         * The defaults let callers pass only an inflater; the layout is inflated unattached and
         * added to parent afterwards, so bind sees the layout's own root, not the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AddTransactionBinding {
            val root = inflater.inflate(R.layout.add_transaction, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): AddTransactionBinding {
            fun <T : View> find(id: Int): T = ViewLookup.requireChildViewById(rootView, id)
            // Arguments follow the constructor order; each find takes its view type from the
            // parameter, so a view of the wrong class fails with a cast error rather than the
            // missing-view error.
            return AddTransactionBinding(
                rootView as CoordinatorLayout,
                find(R.id.add_button),
                find(R.id.fab),
                find(R.id.recycler_view),
                find(R.id.title_input),
                find(R.id.title_layout),
                find(R.id.toolbar),
                find(R.id.total)
            )
        }
    }
}
