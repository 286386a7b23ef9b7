// Stand-in for the sign-in SDK's user implementation: the user of one app, with its profile info.
package authimpl

import android.net.Uri
import app.AppContainer
import S3.d_2
import S3.f_2

class UserImpl(
    @JvmField val info: d_2,
    val appName: String = AppContainer.DEFAULT_NAME,
    private val photo: Uri? = null,
) : f_2(info) {
    override fun h(): Uri? = photo

    override fun toString(): String = "UserImpl(uid=${info.uid}, app=$appName)"
}
