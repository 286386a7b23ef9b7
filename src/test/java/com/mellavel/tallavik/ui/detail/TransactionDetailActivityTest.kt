/*
 * Robolectric tests for TransactionDetailActivity. The screen takes a transaction id from the
 * trans_id extra, shows its title, total and item rows, and offers edit, delete and a floating
 * menu. Fixtures is the shared test backend. It is reset before each test and provides a signed-in
 * user, stored transactions, and idle to run pending work. Most tests store lunch, open the screen
 * and drive it through its views.
 */
package com.mellavel.tallavik.ui.detail

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.transaction.ui.ItemViewHolder
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.data.model.TransactionItem
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.Fixtures
import util.ToastUtils

@RunWith(RobolectricTestRunner::class)
class TransactionDetailActivityTest {
    /**
     * Two items whose amounts sum to the 6.5 total, with an item count of 2.
     */
    private val lunch = Transaction("t1", "Lunch", 1L, listOf(TransactionItem("Soup", 4.5), TransactionItem("Bread", 2.0)), 6.5, 2, "user-1")

    @Before
    fun setUp() {
        Fixtures.reset()
        Fixtures.signIn()
    }

    /**
     * Builds the activity without creating it, so a test can reach its view model before setup
     * runs.
     */
    private fun build(id: String?) = Robolectric.buildActivity(TransactionDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity::class.java).putExtra("trans_id", id))

    /**
     * idle lets loading started during setup finish before any assertion.
     */
    private fun open(id: String?) = build(id).setup().get().also { Fixtures.idle() }

    private fun assertShowsLunch(a: TransactionDetailActivity) {
        val b = a.binding
        assertEquals("Lunch", b.transactionTitle.text.toString())
        assertEquals(a.getString(R.string.total_amount_detail, ToastUtils.formatAmount(6.5)), b.totalAmount.text.toString())
        // Reads only adapter positions 0 and 1, matching lunch's two items; the cast fails if a
        // row is not an ItemViewHolder.
        val rows = (0..1).map { (b.itemsRecyclerView.findViewHolderForAdapterPosition(it) as ItemViewHolder).binding }
        assertEquals(listOf("Soup", "Bread"), rows.map { it.nameView.text.toString() })
        assertEquals(listOf(4.5, 2.0).map(ToastUtils::formatAmount), rows.map { it.amountView.text.toString() })
    }

    @Test
    fun showsStoredTransaction() {
        Fixtures.store(lunch)
        assertShowsLunch(open("t1"))
    }

    @Test
    fun showsListedTransactionWithoutFetch() {
        val controller = build("t1")
        // Nothing is stored in Fixtures here, so the screen can only show lunch from the seeded
        // view model list; the absence of a toast shows that no fetch error was raised.
        controller.get().viewModel.transactions.value = listOf(lunch)
        assertShowsLunch(controller.setup().get().also { Fixtures.idle() })
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun editButtonAndMenuOpenUpdateScreen() {
        Fixtures.store(lunch)
        val a = open("t1")
        // Both edit paths run in one loop; nextStartedActivity removes each started intent from
        // the queue, so each check sees only its own.
        for (edit in listOf({ a.binding.editButton.performClick() },
            { a.onOptionsItemSelected(a.binding.toolbar.menu.findItem(R.id.action_edit)) })) {
            edit()
            val started = shadowOf(a).nextStartedActivity
            assertEquals(UpdateTransactionActivity::class.java.name, started.component?.className)
            assertEquals("t1", started.getStringExtra("trans_id"))
        }
    }

    @Test
    fun menuDeleteConfirmedRemovesAndCloses() {
        Fixtures.store(lunch)
        val a = open("t1")
        a.onOptionsItemSelected(a.binding.toolbar.menu.findItem(R.id.action_delete))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Fixtures.idle()
        assertNull(Fixtures.stored("t1"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun menuFabTogglesActionFabs() {
        Fixtures.store(lunch)
        val b = open("t1").binding
        // The first click shows both action fabs with the close icon; the second hides them and
        // restores the menu icon.
        for ((shown, icon) in listOf(View.VISIBLE to R.drawable.ic_close_white_24dp, View.GONE to R.drawable.ic_menu_white_24dp)) {
            b.menuFab.performClick()
            assertEquals(listOf(shown, shown), listOf(b.firstActionFab.visibility, b.secondActionFab.visibility))
            assertEquals(icon, shadowOf(b.menuFab.drawable).createdFromResId)
        }
    }

    @Test
    fun missingOrUnknownIdToastsAndCloses() {
        val missing = open(null)
        assertEquals(missing.getString(R.string.msg_error_missing_data), ShadowToast.getTextOfLatestToast())
        assertTrue(missing.isFinishing)
        val unknown = open("nope")
        // The formatted string with an empty argument gives the fixed prefix of the message, so
        // only that prefix is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(unknown.getString(R.string.failed_to_fetch_transaction_name_details, "")))
        assertTrue(unknown.isFinishing)
    }
}
