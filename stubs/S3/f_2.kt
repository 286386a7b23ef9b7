// Stand-in for the sign-in SDK's shrunk user: the profile b and the photo h().
package S3

import android.net.Uri
import com.google.firebase.auth.FirebaseUser

abstract class f_2(@JvmField val b: d_2) : FirebaseUser() {
    abstract fun h(): Uri?

    override val uid: String get() = b.a
    override val email: String? get() = b.f
    override val displayName: String? get() = b.c
    override val photoUrl: Uri? get() = h()
}
