/*
 * Robolectric tests for SettingsActivity. It shows the signed-in user's name, email and a
 * placeholder photo, and its back button closes it. Log out signs the user out, opens
 * LoginActivity and finishes. With no user, it shows an error toast and opens login.
 * Fixtures.reset runs before each test, so each test starts signed out.
 */
package com.mellavel.tallavik.ui.settings

import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Fixtures

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Before fun setUp() = Fixtures.reset()

    private fun start() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Takes the next started intent from the queue and checks that it targets LoginActivity.
     */
    private fun SettingsActivity.openedLogin() =
        assertEquals(LoginActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)

    @Test
    fun showsNameEmailAndPlaceholderPhoto() {
        Fixtures.signIn(displayName = "Ada L.")
        val named = start()
        assertEquals("Ada L.", named.text(R.id.name_view))
        assertEquals("ada.lovelace@example.com", named.text(R.id.email_view))
        // The placeholder is identified by the drawable resource it was created from.
        assertEquals(R.drawable.ic_user, shadowOf(named.findViewById<ImageView>(R.id.pic_view).drawable).createdFromResId)
        Fixtures.signIn()
        assertEquals("Ada.lovelace", start().text(R.id.name_view))
        Fixtures.signIn(email = null)
        assertEquals("User", start().text(R.id.name_view))
    }

    @Test
    fun backClosesAndLogOutSignsOutAndOpensLogin() {
        Fixtures.signIn()
        val back = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        back.get().findViewById<TextView>(R.id.back_btn).performClick()
        assertTrue(back.get().isFinishing)
        // Destroys the first activity before a second one is started.
        back.pause().stop().destroy()
        val out = start()
        out.findViewById<TextView>(R.id.logout_btn).performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        out.openedLogin()
        assertTrue(out.isFinishing)
        // After idling, no further activity and no toast may appear, so logging out leads only to
        // login.
        Fixtures.idle()
        assertNull(shadowOf(out).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nobodySignedInToastsAndOpensLogin() {
        val activity = start()
        assertEquals(activity.getString(R.string.error_no_user), ShadowToast.getTextOfLatestToast())
        activity.openedLogin()
        assertTrue(activity.isFinishing)
    }
}
