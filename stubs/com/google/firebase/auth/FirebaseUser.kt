// Stand-in for the sign-in SDK's signed-in user.
package com.google.firebase.auth

import android.net.Uri

abstract class FirebaseUser {
    abstract val uid: String
    abstract val email: String?
    abstract val displayName: String?
    abstract val photoUrl: Uri?
}
