// Stand-in for the sign-in SDK's reload callback: stores the reloaded user if it is still the signed-in one.
package auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class ReloadCallback(val auth: FirebaseAuth, val user: FirebaseUser) {
    fun onReloaded(fresh: FirebaseUser) {
        if (auth.f?.uid == user.uid) auth.f = fresh
    }
}
