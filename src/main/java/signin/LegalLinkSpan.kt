package signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.mellavel.tallavik.R

/**
 * A tappable range of the login screen's legal text: [kind] 1 opens the Terms of Service page,
 * 0 the Privacy Policy page, in the browser.
 */
class LegalLinkSpan(private val activity: Activity, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val address = activity.getString(if (kind == 1) R.string.terms_url else R.string.privacy_url)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }
}
