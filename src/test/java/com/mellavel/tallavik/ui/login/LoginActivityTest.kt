/*
 * Robolectric tests for LoginActivity. With nobody signed in, it shows a sign-in card and legal
 * text. With a user already signed in, it opens MainActivity and finishes. The card starts the
 * AuthUI sign-in flow, and an OK result signs in and opens the list. Each clickable phrase in the
 * legal text opens its web page. Fixtures.reset runs first, so each test starts signed out unless
 * it signs in.
 */
package com.mellavel.tallavik.ui.login

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract.Companion.EXTRA_UID
import com.google.firebase.auth.FirebaseAuth
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.transaction.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Fixtures

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before fun setUp() = Fixtures.reset()

    /**
     * Each call removes the next started intent from the shadow's queue and returns null once the
     * queue is empty.
     */
    private fun Activity.opened() = shadowOf(this).nextStartedActivity

    /**
     * Collects the text of every shown TextView under v, depth-first in child order; hidden views
     * and views that are not TextViews add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** Starts the app: nobody signed in, so the launcher shows the sign-in card and the legal text. */
    @Test
    fun launcherShowsSignIn() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        // Alternates idling with short real sleeps, 20 rounds of 25 ms, so work finishing on other
        // threads can post back to the main looper.
        repeat(20) { Fixtures.idle(); Thread.sleep(25) } // the update check fails: no Play Store here
        val shown = texts(activity.window.decorView)
        shown.forEach(::println)
        // Exactly these two texts, in this order, may be visible, and nothing else.
        assertEquals(listOf(activity.getString(R.string.sign_in), activity.getString(R.string.login_legal)), shown)
        assertFalse(activity.isFinishing)
        // Takes the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun signedInUserGoesStraightToTheList() {
        Fixtures.signIn()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, activity.opened().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInCardLaunchesSignInAndResultOkOpensTheList() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        activity.binder.signInCard.performClick()
        val cancelled = activity.opened()
        assertEquals(AuthUI.ACTION_SIGN_IN, cancelled.action)
        // A cancelled result must start nothing and must leave the screen open.
        shadow.receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        assertNull(activity.opened())
        assertFalse(activity.isFinishing)

        activity.binder.signInCard.performClick()
        val request = activity.opened()
        // An OK result carrying EXTRA_UID is expected to sign that user in to FirebaseAuth.
        shadow.receiveResult(request, Activity.RESULT_OK, Intent().putExtra(EXTRA_UID, "user-9"))
        assertEquals("user-9", FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(MainActivity::class.java.name, activity.opened().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun legalRangesOpenTheirPages() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val legal = activity.binder.legal
        val text = legal.text as Spanned
        for ((words, page) in listOf("Terms of Service" to R.string.terms_url, "Privacy Policy" to R.string.privacy_url)) {
            // Finds the phrase and expects exactly one clickable span over it, ending where the
            // phrase ends.
            val at = text.indexOf(words)
            val span = text.getSpans(at, at + words.length, ClickableSpan::class.java).single()
            assertEquals(at + words.length, text.getSpanEnd(span))
            // Clicking the span should start a view intent whose data is the page's URL string
            // resource.
            span.onClick(legal)
            val intent = activity.opened()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(activity.getString(page), intent.dataString)
        }
    }
}
