/*
 * Serves as the entry screen. It shows a splash, checks for an app update, and then either sends
 * an already signed-in user straight to MainActivity or offers Google sign-in through FirebaseUI.
 * Update work goes through appUpdateManager. One success listener completes an update that is
 * already downloaded, installStatusListener gets the same update info, and updateListener stays
 * registered until onDestroy. Both result launchers are created as property initialisers, so they
 * are registered before the activity starts, as registerForActivityResult requires. The legal text
 * gets two clickable spans placed over fixed phrases found in a string resource.
 */
package com.mellavel.tallavik.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import bindings.LoginBinding
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.transaction.MainActivity
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import signin.InstallStatusListener
import signin.LegalLinkSpan
import signin.UpdateListener

class LoginActivity : AppCompatActivity() {

    lateinit var binder: LoginBinding
    lateinit var appUpdateManager: AppUpdateManager

    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val screenName = "Login"

    /**
     * Only RESULT_OK moves on to MainActivity and closes this screen. Any other result leaves the
     * user here to try again.
     */
    val signInLauncher = registerForActivityResult(FirebaseAuthUIActivityResultContract()) { res: FirebaseAuthUIAuthenticationResult ->
        if (res.resultCode == RESULT_OK) {
            this.startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        }
    }

    /**
     * A result that is not OK is only logged, and the update flow is not restarted here.
     */
    val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != RESULT_OK) {
            Log.e(this.screenName, "Update flow failed! Result code: ${result.resultCode}")
        }
    }

    // Create an instance of a listener
    val installStatusListener: InstallStatusListener = InstallStatusListener(this, UpdateAvailability.UPDATE_AVAILABLE)
    /**
     * The same instance has to be passed to both registerListener and unregisterListener, so it is
     * kept in a field.
     */
    val updateListener: UpdateListener = UpdateListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        this.binder = LoginBinding.inflate(this.layoutInflater)
        this.setContentView(this.binder.root)

        // Initialise Analytics
        Firebase.analytics

        this.appUpdateManager = AppUpdateManagerFactory.create(this)
        // appUpdateInfo finishes asynchronously, so this listener can run after onCreate has
        // returned, or even after it has finished the activity.
        this.appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED
            ) {
                // This only runs when an update the app started is already downloaded.
                // completeUpdate then installs it.
                this.appUpdateManager.completeUpdate()
            }
        }
        // An available update starts its update flow through updateLauncher.
        this.appUpdateManager.appUpdateInfo.addOnSuccessListener(this.installStatusListener)

        // Registration happens before the signed-in check so that every path, including the early
        // return, leaves appUpdateManager set for onDestroy. onDestroy reads that lateinit field
        // and would throw if it were unset.
        this.appUpdateManager.registerListener(this.updateListener)

        // If user is logged in, there's no point displaying the login screen.
        if (this.auth.currentUser != null) {
            this.startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the login screen, so pressing back from MainActivity does not
            // return here.
            this.finish()
            return
        }

        // Make the sign-in card start the sign-in flow.
        this.binder.signInCard.setOnClickListener(View.OnClickListener {
            // Google Sign In
            val providers = listOf(AuthUI.IdpConfig.GoogleBuilder().build())
            // Google is the only provider offered. The built intent goes through signInLauncher,
            // whose callback handles the result.
            val signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers).build()
            this.signInLauncher.launch(signInIntent)
        })

        // Set the login card to have a link to the Terms of Service and Privacy Policy.
        val text = this.getString(R.string.login_legal)
        val spannable = SpannableString(text)
        // Make "Terms of Service" clickable.
        val serviceTermsIdx = text.indexOf("Terms of Service")
        // The end is exclusive. For example, in "Read the Terms of Service" the start is 9 and the
        // end is 9 + 16 = 25.
        val serviceTermsEndIdx = serviceTermsIdx + "Terms of Service".length
        spannable.setSpan(LegalLinkSpan(this, 1), serviceTermsIdx, serviceTermsEndIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Make "Privacy Policy" clickable.
        val privacyIdx = text.indexOf("Privacy Policy")
        val privacyEndIdx = privacyIdx + "Privacy Policy".length
        spannable.setSpan(LegalLinkSpan(this, 0), privacyIdx, privacyEndIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.binder.legal.setText(spannable)
        // LinkMovementMethod lets the TextView pass taps to its clickable spans. The transparent
        // highlight color hides the background that would otherwise flash on a tap.
        this.binder.legal.movementMethod = LinkMovementMethod.getInstance()
        this.binder.legal.highlightColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        // When status updates are no longer needed, unregister the listener.
        this.appUpdateManager.unregisterListener(this.updateListener)
    }
}
