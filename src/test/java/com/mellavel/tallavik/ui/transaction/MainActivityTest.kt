/*
 * Robolectric tests for MainActivity, the transaction list. It shows the signed-in user's
 * transactions newest first, or an empty view when there are none. A failed load shows a snackbar
 * with a retry action. A tap opens the detail screen, and a long press asks before deleting. The
 * menu opens settings or shares an invite, the add button opens the add screen, and with nobody
 * signed in the screen opens login. Fixtures provides the backend and the user, and settle lets
 * list updates post back before assertions.
 */
package com.mellavel.tallavik.ui.transaction

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.data.model.TransactionItem
import com.mellavel.tallavik.ui.add.AddTransactionActivity
import com.mellavel.tallavik.ui.detail.TransactionDetailActivity
import com.mellavel.tallavik.ui.login.LoginActivity
import com.mellavel.tallavik.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Fixtures
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Returns today at hour:minute, or March 4 of year when year is positive; seconds and millis
     * stay as they are now. For example, at(0, 10, 15) is today at 10:15.
     */
    private fun at(year: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        if (year > 0) set(year, Calendar.MARCH, 4)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }.timeInMillis

    private val item = TransactionItem("Milk", 2.5)
    private val older = Transaction("t1", "Groceries", at(2020, 9, 30), listOf(item), 2.5, 1, "user-1")
    private val newer = Transaction("t2", "Hardware", at(0, 10, 15), listOf(item, item), 12.0, 2, "user-1")
    /**
     * Owned by user-2, not the signed-in user-1, so it must never appear in the list.
     */
    private val others = Transaction("t3", "Not mine", at(0, 11, 0), listOf(item), 9.0, 1, "user-2")

    @Before
    fun setUp() = Fixtures.reset()

    /**
     * Signs in unless signedIn is false, stores the transactions, then creates the activity and
     * settles it.
     */
    private fun open(vararg stored: Transaction, signedIn: Boolean = true): MainActivity {
        if (signedIn) Fixtures.signIn()
        Fixtures.store(*stored)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    // ListAdapter diffs on a background thread: idle until it has posted its result
    private fun settle() = repeat(5) { Fixtures.idle(); Thread.sleep(20) }

    /**
     * One string per row currently attached to the list: title, date, item count and total, joined
     * with " | ".
     */
    private fun rows(activity: MainActivity): List<String> = activity.binding.transactionsView.let { list ->
        (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.transaction_title, R.id.transaction_date, R.id.transaction_item_count, R.id.transaction_total)
                .joinToString(" | ") { row.findViewById<TextView>(it).text }
        }
    }

    private fun started(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun showsTheUsersTransactionsNewestFirst() {
        val activity = open(older, newer, others)
        // newer comes first even though it is stored second, and others is left out. Today's row
        // shows "Today" instead of a date, and the 2020 row shows month and day with no year.
        assertEquals(
            listOf("Hardware | Today, 10:15 AM | Items: 2 | $12.00", "Groceries | Mar 4, 9:30 AM | Items: 1 | $2.50"),
            rows(activity)
        )
        assertEquals(View.GONE, activity.binding.empty.visibility)
        assertEquals(View.GONE, activity.binding.transactionsLoader.visibility)
    }

    @Test
    fun noTransactionsShowsTheEmptyView() {
        val activity = open(others)
        assertEquals(View.VISIBLE, activity.binding.empty.visibility)
        assertEquals(View.GONE, activity.binding.transactionsView.visibility)
    }

    @Test
    fun aFailedLoadShowsASnackbarWhoseRetryLoadsAgain() {
        Fixtures.signIn()
        Fixtures.store(newer)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // one failing load (on resume), so one snackbar: a queued second one may be collected
        Fixtures.failWith(IllegalStateException("offline"))
        // Pausing and resuming starts the one failing load.
        controller.pause().resume()
        settle()
        val activity = controller.get()
        val root = activity.binding.root
        assertEquals("offline", root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        // Clears the failure so that the retry succeeds.
        Fixtures.failWith(null)
        root.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // The loader shows as soon as retry is pressed, before the load has settled.
        assertEquals(View.VISIBLE, activity.binding.transactionsLoader.visibility)
        settle()
        assertEquals(View.GONE, activity.binding.transactionsLoader.visibility)
        assertEquals(1, rows(activity).size)
    }

    @Test
    fun aTapOpensTheDetail() {
        val activity = open(newer)
        activity.binding.transactionsView.getChildAt(0).performClick()
        val intent = started(activity)
        assertEquals(TransactionDetailActivity::class.java.name, intent.component?.className)
        assertEquals("t2", intent.getStringExtra("trans_id"))
    }

    @Test
    fun longPressAsksThenDeleteRemovesAndCancelKeeps() {
        val activity = open(older, newer)
        fun answer(button: Int) {
            // Long-presses the first row, which is t2 because newer rows come first.
            activity.binding.transactionsView.getChildAt(0).performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            settle()
        }
        // Cancel must leave t2 stored and both rows shown.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertNotNull(Fixtures.stored("t2"))
        assertEquals(2, rows(activity).size)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertNull(Fixtures.stored("t2"))
        // substringBefore keeps only each row's title.
        assertEquals(listOf("Groceries"), rows(activity).map { it.substringBefore(" |") })
    }

    @Test
    fun menuOpensSettingsAndSharesAnInvite() {
        val activity = open()
        val menu = activity.binding.toolbar.menu
        // Fires the menu items directly, without opening the overflow menu.
        menu.performIdentifierAction(R.id.action_settings, 0)
        assertEquals(SettingsActivity::class.java.name, started(activity).component?.className)
        menu.performIdentifierAction(R.id.action_invite, 0)
        val chooser = started(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The invite text must end with the app's package name as an id query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=com.mellavel.tallavik"))
    }

    @Test
    fun theAddButtonOpensTheAddScreen() {
        val activity = open()
        activity.binding.addBtn.performClick()
        assertEquals(AddTransactionActivity::class.java.name, started(activity).component?.className)
    }

    @Test
    fun withNobodySignedInTheScreenOpensLogin() {
        // Transactions are stored but nobody is signed in, so the screen opens login and finishes.
        val activity = open(newer, signedIn = false)
        assertEquals(LoginActivity::class.java.name, started(activity).component?.className)
        assertTrue(activity.isFinishing)
    }
}
