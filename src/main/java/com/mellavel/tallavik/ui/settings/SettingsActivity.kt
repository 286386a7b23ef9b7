/*
 * Shows the signed-in Firebase user's name, email and photo, and lets the user sign out back to
 * the login screen. updateUserInfo fills the views from auth.currentUser, and when there is no
 * user it opens LoginActivity and closes this screen. It runs once in onCreate and again from an
 * auth-state listener that is added in onStart and removed in onStop, so it reacts only while the
 * screen is visible. The logout handler unregisters that same listener before signing out.
 */
package com.mellavel.tallavik.ui.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.login.LoginActivity
import com.google.firebase.auth.FirebaseAuth
import settingsbinding.SettingsBinding
import util.ToastUtils

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: SettingsBinding
    private val auth by lazy { FirebaseAuth.getInstance() }
    private lateinit var authStateListener: FirebaseAuth.AuthStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        updateUserInfo()

        // Initialize listeners
        binding.backBtn.setOnClickListener { finish() }
        binding.claimBtn.setOnClickListener { }
        binding.logoutBtn.setOnClickListener {
            // The listener goes first, or it hears the sign-out and opens a second login screen.
            auth.removeAuthStateListener(authStateListener)
            auth.signOut()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        binding.feedbackBtn.setOnClickListener { }
    }

    override fun onStart() {
        super.onStart()
        // A new listener is built on each start, so onStop and the logout handler remove the exact
        // instance that was added.
        authStateListener = FirebaseAuth.AuthStateListener {
            updateUserInfo()
        }
        auth.addAuthStateListener(authStateListener)
    }

    override fun onStop() {
        super.onStop()
        auth.removeAuthStateListener(authStateListener)
    }

    fun updateUserInfo() {
        // Log the current user
        val currentUser = auth.currentUser
        Log.d("UserDebug", "User: $currentUser")

        if (currentUser != null) {
            Log.d("UserDebug", "Display Name: ${currentUser.displayName}")
            Log.d("UserDebug", "Photo URL: ${currentUser.photoUrl}")

            val rawName = currentUser.displayName
            val fallbackName = currentUser.email
                ?.substringBefore('@')
                ?.replaceFirstChar { it.uppercase() }
            val userName = rawName?.takeIf { it.isNotEmpty() } ?: fallbackName ?: "User"
            binding.nameView.text = userName

            val email = currentUser.email
            binding.emailView.text = email

            if (currentUser.photoUrl != null) {
                // Coil shows ic_user while the photo loads and if the load fails, which matches
                // the no-photo case below.
                binding.picView.load(currentUser.photoUrl) {
                    placeholder(R.drawable.ic_user)
                    error(R.drawable.ic_user)
                }
            } else {
                binding.picView.setImageResource(R.drawable.ic_user)
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.error_no_user))
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivity(loginIntent)
            finish()
        }
    }
}
