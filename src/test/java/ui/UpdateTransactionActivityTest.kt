/*
 * Drives UpdateTransactionActivity over a stored three-item transaction t1 for the signed-in
 * user-1: loading it, editing amounts, adding rows, hiding completed rows, saving, deleting, and
 * handling a missing id or document. Each test opens the screen through open, which passes
 * trans_id and idles until the load has landed. Helpers act through the toolbar menu or the latest
 * dialog and idle afterwards, so store writes are done before Fixtures.stored reads them back.
 * Outcomes are checked through the binding, the adapter's items, toasts, the stored document, and
 * whether the activity is finishing.
 */
package ui

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.data.model.TransactionItem
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity
import core.StoreThread
import java.util.concurrent.CountDownLatch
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.Fixtures
import util.ToastUtils

/**
 * Runs on an 800dp-high screen; row(i) needs a laid-out view holder, because
 * findViewHolderForAdapterPosition returns null otherwise and the !! then throws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class UpdateTransactionActivityTest {
    /**
     * Three items summing to 12 + 30.5 + 0 = 42.5, with itemCount 3, owned by user-1.
     */
    private val trip = Transaction("t1", "Trip", 1L,
        listOf(TransactionItem("Taxi", 12.0), TransactionItem("Fuel", 30.5), TransactionItem("Snacks", 0.0)), 42.5, 3, "user-1")
    private lateinit var activity: UpdateTransactionActivity

    @Before
    fun setUp() {
        Fixtures.reset()
        Fixtures.signIn()
        Fixtures.store(trip)
    }

    private fun open(id: String?): UpdateTransactionActivity {
        // With a null id, the trans_id extra is left out entirely.
        val intent = Intent().apply { if (id != null) putExtra("trans_id", id) }
        activity = Robolectric.buildActivity(UpdateTransactionActivity::class.java, intent).setup().get()
        Fixtures.idle()
        return activity
    }
    private fun row(i: Int) = activity.binding.itemRecyclerView.also { Fixtures.idle() }.findViewHolderForAdapterPosition(i)!!.itemView
    private fun amount(i: Int, text: String) = row(i).findViewById<EditText>(R.id.amount_input).setText(text)
    private fun total(amount: Double) = activity.getString(R.string.product_counter_template, ToastUtils.formatAmount(amount))
    /**
     * Runs the menu action, then idles so any save or dialog it starts has run.
     */
    private fun menu(id: Int) = activity.binding.toolbar.menu.performIdentifierAction(id, 0).also { Fixtures.idle() }
    /**
     * Presses the positive button of the most recent dialog, then idles so the resulting write
     * finishes.
     */
    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { Fixtures.idle() }

    @Test
    fun loadsEditsAddsAndTogglesCompletedRows() {
        open("t1")
        assertEquals("Trip", activity.binding.nameInput.text.toString())
        assertEquals(listOf("Taxi", "Fuel", "Snacks"), (0..2).map { row(it).findViewById<EditText>(R.id.name_input).text.toString() })
        assertEquals(total(42.5), activity.binding.totalText.text.toString())
        amount(1, "10")
        // Fuel set to 10: 12 + 10 + 0 = 22.
        assertEquals(total(22.0), activity.binding.totalText.text.toString())
        activity.binding.fab.performClick()
        // The FAB appends an empty TransactionItem as row 3.
        assertEquals(TransactionItem(), activity.updateAdapter.items[3])
        assertEquals("", row(3).findViewById<EditText>(R.id.name_input).text.toString())

        activity.binding.button.performClick()
        assertEquals(activity.getString(R.string.show_completed_items), activity.binding.button.text.toString())
        // Hiding completed rows hides Taxi and Fuel, both with nonzero amounts, and keeps the zero
        // Snacks row and the empty new row.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), (0..3).map { row(it).visibility })
        amount(2, "3")
        assertEquals(TransactionItem("Snacks", 3.0), activity.updateAdapter.items[2])
        // Snacks at 3: 12 + 10 + 3 = 25.
        assertEquals(total(25.0), activity.binding.totalText.text.toString())
        activity.binding.button.performClick()
        assertEquals(activity.getString(R.string.hide_completed_items), activity.binding.button.text.toString())
        assertEquals(List(4) { View.VISIBLE }, (0..3).map { row(it).visibility })
    }

    @Test
    fun tapsBeforeTheDocumentLoadsDoNothing() {
        val loading = CountDownLatch(1)
        // Blocks the store's thread on the latch, so the document can't load while the taps below
        // are made.
        StoreThread.run { loading.await() }
        activity = Robolectric.buildActivity(UpdateTransactionActivity::class.java, Intent().putExtra("trans_id", "t1")).setup().get()
        activity.binding.nameInput.setText("Trip")
        activity.binding.button.performClick()
        activity.binding.fab.performClick()
        activity.binding.toolbar.menu.performIdentifierAction(R.id.action_save, 0)
        loading.countDown()
        Fixtures.idle()
        // Once loading is released, none of the early taps shows: no extra row, a total of 42.5,
        // unchanged button text, and the activity still open.
        assertEquals(trip.items, activity.updateAdapter.items)
        assertEquals(total(42.5), activity.binding.totalText.text.toString())
        assertEquals(activity.getString(R.string.hide_completed_items), activity.binding.button.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun saveChecksTitleThenItems() {
        open("t1").binding.nameInput.setText("")
        menu(R.id.action_save)
        assertEquals(activity.getString(R.string.item_name_required_error), activity.binding.nameLayout.error)
        activity.binding.nameInput.setText("Trip")
        // With Taxi's amount empty, Fuel at 0 and Snacks already at 0, no row is kept, so save
        // only toasts and t1 stays as stored.
        amount(0, ""); amount(1, "0")
        menu(R.id.action_save)
        assertEquals(activity.getString(R.string.no_items_added_warning_message), ShadowToast.getTextOfLatestToast())
        assertEquals(trip, Fixtures.stored("t1"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun saveFromMenuOrUpDialogOverwritesAndCloses() {
        open("t1").binding.nameInput.setText("Trip 2")
        menu(R.id.action_save)
        val kept = listOf(TransactionItem("Taxi", 12.0), TransactionItem("Fuel", 30.5))
        // Snacks, at 0, is dropped: two items, and the total is still 42.5.
        assertEquals(trip.copy(title = "Trip 2", items = kept, total = 42.5, itemCount = 2), Fixtures.stored("t1"))
        assertTrue(activity.isFinishing)

        // Reopening loads the saved two-item version.
        open("t1")
        amount(0, "2")
        // Up asks in a dialog; confirming saves Taxi at 2 and closes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        confirm()
        assertEquals(listOf(TransactionItem("Taxi", 2.0), kept[1]), Fixtures.stored("t1")!!.items)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteAsksRemovesToastsAndCloses() {
        open("t1")
        menu(R.id.action_delete)
        confirm()
        assertNull(Fixtures.stored("t1"))
        assertEquals(activity.getString(R.string.transaction_deleted), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingIdOrDocumentToastsAndCloses() {
        // Both cases finish the activity, and each shows one toast, for two in all.
        assertTrue(open(null).isFinishing)
        assertEquals(activity.getString(R.string.trans_id_is_null), ShadowToast.getTextOfLatestToast())
        assertTrue(open("nope").isFinishing)
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
