package app.viewutil

import android.view.View
import android.view.ViewGroup

/**
 * Finds views among the children of a root view, depth first.
 */
object ViewLookup {
    /** The view with [id] among the children of [rootView], or null. */
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val child = rootView.getChildAt(i)
            if (child.id == id) return child
            findChildViewById(child, id)?.let { return it }
        }
        return null
    }

    /** As findChildViewById, but a missing view fails with its resource name. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> requireChildViewById(rootView: View, id: Int): T = findChildViewById(rootView, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
