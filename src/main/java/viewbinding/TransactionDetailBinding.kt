/*
 * Holds the detail screen's root and its ten required views, including three floating buttons and
 * a progress bar; inflate creates the layout with no parent, and bind resolves every child by id,
 * depth first from the root.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewutil.ViewLookup
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mellavel.tallavik.R

/**
 * The views of activity_transaction_detail, the transaction detail screen.
 */
class TransactionDetailBinding(
    val root: CoordinatorLayout,
    val deleteButton: MaterialButton,
    val editButton: MaterialButton,
    val firstActionFab: FloatingActionButton,
    val itemsRecyclerView: RecyclerView,
    val menuFab: FloatingActionButton,
    val progressBar: ProgressBar,
    val secondActionFab: FloatingActionButton,
    val toolbar: MaterialToolbar,
    val totalAmount: TextView,
    val transactionTitle: TextView,
) {
    companion object {
        /**
         * No parent is given, so the root is returned unattached and the caller places it itself.
         */
        fun inflate(inflater: LayoutInflater): TransactionDetailBinding =
            bind(inflater.inflate(R.layout.activity_transaction_detail, null, false))

        fun bind(rootView: View): TransactionDetailBinding {
            // Every view is required; the first missing one is reported by name.
            fun <T : View> find(id: Int): T = ViewLookup.requireChildViewById(rootView, id)
            // The root cast requires a CoordinatorLayout; arguments follow constructor order, so
            // reordering the ids here without the parameters would bind views to the wrong fields
            // or fail the casts.
            return TransactionDetailBinding(
                rootView as CoordinatorLayout,
                find(R.id.delete_button),
                find(R.id.edit_button),
                find(R.id.first_action_fab),
                find(R.id.items_recycler_view),
                find(R.id.menu_fab),
                find(R.id.progress_bar),
                find(R.id.second_action_fab),
                find(R.id.toolbar),
                find(R.id.total_amount),
                find(R.id.transaction_title),
            )
        }
    }
}
