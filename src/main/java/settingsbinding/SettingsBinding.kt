/*
 * Holds the settings screen's root, toolbar, four buttons, two text views and an image view; the
 * private constructor leaves inflate and bind as the only ways to build one, and bind fails on the
 * first missing id.
 */
package settingsbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.viewutil.ViewLookup
import com.google.android.material.appbar.MaterialToolbar
import com.mellavel.tallavik.R

/**
 * The views of layout/activity_settings, as view binding would generate them.
 */
class SettingsBinding private constructor(
    val root: LinearLayout,
    val toolbar: MaterialToolbar,
    val backBtn: Button,
    val claimBtn: Button,
    val logoutBtn: Button,
    val feedbackBtn: Button,
    val nameView: TextView,
    val emailView: TextView,
    val picView: ImageView,
) {
    companion object {
        /**
         * Shorthand for inflating with no parent and no attaching.
         */
        fun inflate(inflater: LayoutInflater): SettingsBinding = inflate(inflater, null, false)

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsBinding {
            // Always inflated unattached so bind sees the layout root; a parent is added to only
            // when attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.activity_settings, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): SettingsBinding {
            fun <T : View> find(id: Int): T = ViewLookup.requireChildViewById(rootView, id)
            return SettingsBinding(
                rootView as LinearLayout,
                find(R.id.toolbar),
                find(R.id.back_btn),
                find(R.id.claim_btn),
                find(R.id.logout_btn),
                find(R.id.feedback_btn),
                find(R.id.name_view),
                find(R.id.email_view),
                find(R.id.pic_view),
            )
        }
    }
}
