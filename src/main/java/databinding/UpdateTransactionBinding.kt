/*
 * Holds the update screen's root and its eight required views, including a progress bar; inflate
 * builds the layout and bind looks each child up depth first by id, throwing with the resource
 * name on the first view that is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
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
 * The views of layout activity_update_transaction, the update screen.
 */
class UpdateTransactionBinding(
    val root: CoordinatorLayout,
    val button: MaterialButton,
    val fab: FloatingActionButton,
    val itemRecyclerView: RecyclerView,
    val progress: ProgressBar,
    val nameInput: TextInputEditText,
    val nameLayout: TextInputLayout,
    val toolbar: MaterialToolbar,
    val totalText: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): UpdateTransactionBinding {
            // The layout is inflated with attach false and only then added to parent, so the
            // returned root is the layout itself; the defaults allow inflate(inflater) alone.
            val root = inflater.inflate(R.layout.activity_update_transaction, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): UpdateTransactionBinding {
            fun <T : View> find(id: Int): T = ViewLookup.requireChildViewById(rootView, id)
            // The root must be a CoordinatorLayout or the cast throws; the ids are resolved in
            // constructor order, so the first missing id in that order is the one reported.
            return UpdateTransactionBinding(
                rootView as CoordinatorLayout,
                find(R.id.button),
                find(R.id.fab),
                find(R.id.item_recycler_view),
                find(R.id.progress),
                find(R.id.name_input),
                find(R.id.name_layout),
                find(R.id.toolbar),
                find(R.id.total_text)
            )
        }
    }
}
