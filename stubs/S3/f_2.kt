// Stand-in for the sign-in SDK's shrunk user: the profile b and the photo h().
package S3

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser

abstract class f_2(@JvmField val b: d_2) : FirebaseUser() {
    abstract fun h(): Uri?

    override val uid: String get() = b.a
    override val email: String? get() = b.f
    override val displayName: String? get() = b.c
    override val photoUrl: Uri? get() = h()

    /** Links the credential to this user: the result names this user and that credential. */
    fun k(credential: R3.d_2): Task<K_2> = Tasks.forResult(K_2(this, credential))
}
