// Stand-in for the sign-in UI library's authentication result: the result code of the sign-in flow.
package com.firebase.ui.auth.data.model

class FirebaseAuthUIAuthenticationResult(val resultCode: Int)
