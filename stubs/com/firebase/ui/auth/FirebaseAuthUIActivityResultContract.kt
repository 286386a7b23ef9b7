// Stand-in for the sign-in UI library's result contract: launches the sign-in intent; a RESULT_OK result signs in the user it names.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import S3.d_2
import authimpl.UserImpl
import com.google.firebase.auth.FirebaseAuth

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult {
        val uid = intent?.getStringExtra(EXTRA_UID)
        if (resultCode == Activity.RESULT_OK && uid != null) {
            // This stub signs in here from the intent's extras; in FirebaseUI the sign-in is done
            // within the flow and parseResult only reads the result.
            FirebaseAuth.getInstance().signIn(
                UserImpl(
                    d_2(uid, intent.getStringExtra(EXTRA_DISPLAY_NAME), intent.getStringExtra(EXTRA_EMAIL)),
                    photo = intent.getStringExtra(EXTRA_PHOTO_URL)?.let(Uri::parse),
                )
            )
        }
        return FirebaseAuthUIAuthenticationResult(resultCode)
    }

    companion object {
        /** The result intent's extras that name the signed-in user. */
        const val EXTRA_UID = "com.firebase.ui.auth.extra.UID"
        const val EXTRA_EMAIL = "com.firebase.ui.auth.extra.EMAIL"
        const val EXTRA_DISPLAY_NAME = "com.firebase.ui.auth.extra.DISPLAY_NAME"
        const val EXTRA_PHOTO_URL = "com.firebase.ui.auth.extra.PHOTO_URL"
    }
}
