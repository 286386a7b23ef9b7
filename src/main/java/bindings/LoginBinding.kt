/*
 * Wraps the login layout's root and two required children in one holder: inflate builds the tree,
 * bind looks the children up and fails on the first missing one.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.viewutil.ViewLookup
import com.google.android.material.card.MaterialCardView
import com.mellavel.tallavik.R

/**
 * The views of layout/activity_login, as view binding would generate them.
 */
class LoginBinding private constructor(
    val root: LinearLayout,
    val signInCard: MaterialCardView,
    val legal: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): LoginBinding = inflate(inflater, null, false)

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoginBinding {
            // Always inflates unattached so bind gets the layout root itself; the view is added
            // afterwards, and only when attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.activity_login, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): LoginBinding {
            fun <T : View> find(id: Int): T = ViewLookup.requireChildViewById(rootView, id)
            return LoginBinding(rootView as LinearLayout, find(R.id.sign_in_card), find(R.id.legal))
        }
    }
}
