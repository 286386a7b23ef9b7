// Stand-in for the sign-in SDK: holds the signed-in user (no network) and tells listeners on the main thread when it changes.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import app.AppContainer
import auth.AuthClient
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth(val app: AppContainer) {
    /** The signed-in user, or null. */
    @JvmField
    @Volatile
    var f: FirebaseUser? = null

    val currentUser: FirebaseUser? get() = f

    @JvmField
    val e = AuthClient()

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    /** The stand-in's sign-in: user becomes the signed-in user (what the sign-in flow's result carries). */
    fun signIn(user: FirebaseUser) {
        f = user
        notifyListeners()
    }

    fun signOut() {
        f = null
        notifyListeners()
    }

    /** listener hears the current state at once (on the main thread) and each change after. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        post(listener)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() = listeners.forEach { post(it) }

    private fun post(listener: AuthStateListener) {
        Handler(Looper.getMainLooper()).post { if (listener in listeners) listener.onAuthStateChanged(this) }
    }

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(AppContainer.getDefault())

        @JvmStatic
        fun getInstance(app: AppContainer): FirebaseAuth = app.get(FirebaseAuth::class.java) as FirebaseAuth
    }
}
