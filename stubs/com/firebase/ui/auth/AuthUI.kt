// Stand-in for the sign-in UI library's AuthUI: builds the intent that asks for a sign-in with the chosen providers.
package com.firebase.ui.auth

import android.content.Intent

class AuthUI private constructor() {

    fun createSignInIntentBuilder(): SignInIntentBuilder = SignInIntentBuilder()

    class SignInIntentBuilder internal constructor() {
        private var providers: List<IdpConfig> = emptyList()

        fun setAvailableProviders(providers: List<IdpConfig>): SignInIntentBuilder {
            this.providers = providers
            return this
        }

        // Only an action and provider ids here; FirebaseUI's build() targets its own sign-in
        // activity with all flow parameters.
        fun build(): Intent =
            Intent(ACTION_SIGN_IN).putStringArrayListExtra(EXTRA_PROVIDERS, ArrayList(providers.map { it.providerId }))
    }

    class IdpConfig private constructor(val providerId: String) {
        class GoogleBuilder {
            fun build(): IdpConfig = IdpConfig(GOOGLE_PROVIDER)
        }
    }

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.action.SIGN_IN"
        const val EXTRA_PROVIDERS = "com.firebase.ui.auth.extra.PROVIDERS"
        const val GOOGLE_PROVIDER = "google.com"

        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
