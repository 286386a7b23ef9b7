/*
 * Holds the main screen's root and five views resolved from one id table; views[i] pairs with
 * ids[i], so the id array and the indexed casts must change together.
 */
package mainbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewutil.ViewLookup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mellavel.tallavik.R

/**
 * The views of layout activity_main, as view binding would hold them.
 */
class MainBinding(
    val root: CoordinatorLayout,
    val toolbar: Toolbar,
    val transactionsView: RecyclerView,
    val addBtn: FloatingActionButton,
    val transactionsLoader: ProgressBar,
    val empty: TextView
) {
    companion object {
        /**
         * Inflated with no parent, so the root comes back unattached for the caller to place.
         */
        fun inflate(inflater: LayoutInflater): MainBinding =
            bind(inflater.inflate(R.layout.activity_main, null, false))

        fun bind(view: View): MainBinding {
            val ids = intArrayOf(R.id.toolbar, R.id.transactions_view, R.id.add_btn, R.id.transactions_loader, R.id.empty)
            // Each id is looked up as a plain View first, so a missing one throws before any cast,
            // and a view of the wrong type surfaces as a ClassCastException at its index below.
            val views = ids.map { ViewLookup.requireChildViewById<View>(view, it) }
            return MainBinding(
                view as CoordinatorLayout,
                views[0] as Toolbar,
                views[1] as RecyclerView,
                views[2] as FloatingActionButton,
                views[3] as ProgressBar,
                views[4] as TextView
            )
        }
    }
}
