// Stand-in for the sign-in SDK's backend client; with no network, a reload reads the user back as it is.
package auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser

class AuthClient {
    /** Reloads user and hands the fresh user to callback. */
    fun zza(user: FirebaseUser, callback: ReloadCallback): Task<Void?> {
        callback.onReloaded(user)
        return Tasks.forResult(null)
    }
}
