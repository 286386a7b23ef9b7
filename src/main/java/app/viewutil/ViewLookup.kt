package app.viewutil

import android.view.View
import android.view.ViewGroup

/**
 * Finds the view with [id] among the children of [rootView], depth first, or null.
 */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val child = rootView.getChildAt(i)
            if (child.id == id) return child
            findChildViewById(child, id)?.let { return it }
        }
        return null
    }
}
