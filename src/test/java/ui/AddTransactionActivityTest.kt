/*
 * Drives AddTransactionActivity for a signed-in user-1 against an empty store: typing into item
 * rows, adding and deleting rows, and saving through the FAB. row(i) idles first so the
 * RecyclerView has laid out the holder it returns. fill types a title and rows, adding a row
 * before each one after the first because the screen opens with a single row. Results are read
 * back from the binding, the activity's items, the latest toast, or the store through Fixtures and
 * UserDocumentService.
 */
package ui

import android.view.View
import android.widget.EditText
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.data.model.TransactionItem
import com.mellavel.tallavik.ui.add.AddTransactionActivity
import firestore.UserDocumentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Fixtures
import util.ToastUtils

@RunWith(RobolectricTestRunner::class)
class AddTransactionActivityTest {
    private lateinit var activity: AddTransactionActivity

    @Before
    fun open() {
        Fixtures.reset()
        Fixtures.signIn()
        // setup() brings the activity up to resumed; idle then lets queued main-looper and store
        // work finish before any test touches views.
        activity = Robolectric.buildActivity(AddTransactionActivity::class.java).setup().get()
        Fixtures.idle()
    }

    /**
     * !! throws if the position has no laid-out view holder.
     */
    private fun row(i: Int) = activity.binder.recyclerView.also { Fixtures.idle() }.findViewHolderForAdapterPosition(i)!!.itemView
    private fun type(i: Int, name: String, amount: String) {
        row(i).findViewById<EditText>(R.id.name_input).setText(name)
        row(i).findViewById<EditText>(R.id.amount_input).setText(amount)
    }
    /**
     * Expected total label: the add_transaction_total string formatted with
     * ToastUtils.formatAmount of the sum.
     */
    private fun total(amount: Double) = activity.getString(R.string.add_transaction_total, ToastUtils.formatAmount(amount))
    private fun fill(title: String, vararg rows: Pair<String, String>) {
        activity.binder.titleInput.setText(title)
        rows.forEachIndexed { i, (name, amount) ->
            if (i > 0) activity.binder.addButton.performClick()
            type(i, name, amount)
        }
        activity.binder.fab.performClick()
        Fixtures.idle()
    }

    @Test
    fun rowsEditAndDeleteKeepTheTotal() {
        assertEquals(1, activity.binder.recyclerView.adapter!!.itemCount)
        assertEquals(total(0.0), activity.binder.total.text.toString())
        // With a single row, the delete button is hidden.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.delete_button).visibility)

        activity.binder.addButton.performClick()
        activity.binder.addButton.performClick()
        type(0, "a", "2.5"); type(1, "b", "1"); type(2, "c", "4")
        // 2.5 + 1 + 4 = 7.5.
        assertEquals(total(7.5), activity.binder.total.text.toString())

        row(1).findViewById<View>(R.id.delete_button).performClick()
        assertEquals(listOf(TransactionItem("a", 2.5), TransactionItem("c", 4.0)), activity.items)
        // Deleting b leaves a and c, 2.5 + 4 = 6.5; deleting c next leaves one row at 2.5 and
        // hides its delete button again.
        assertEquals(total(6.5), activity.binder.total.text.toString())
        row(1).findViewById<View>(R.id.delete_button).performClick()
        assertEquals(total(2.5), activity.binder.total.text.toString())
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.delete_button).visibility)
    }

    @Test
    fun saveChecksTitleThenItems() {
        fill("", "a" to "2")
        assertEquals(activity.getString(R.string.please_enter_a_title_for_your_transaction), activity.binder.titleLayout.error)
        // A nameless row and a zero-amount row are both left out, so no items remain and only a
        // toast appears; the activity stays open.
        fill("Lunch", "" to "3", "b" to "0")
        assertEquals(activity.getString(R.string.please_add_at_least_one_item), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun saveStoresTheKeptRowsAndCloses() {
        // The nameless 4.0 row is dropped, leaving two items with total 2.5 + 1.5 = 4.0.
        fill("Groceries", "a" to "2.5", "" to "4.0", "b" to "1.5")
        var saved: List<Transaction> = emptyList()
        UserDocumentService().queryUserDocumentsByDate({ saved = it }, { throw it })
        Fixtures.idle()
        val doc = saved.single()
        // The id is a 20-character alphanumeric one made at save time, not one chosen by the test.
        assertTrue(doc.id.matches(Regex("[A-Za-z0-9]{20}")))
        assertEquals(doc, Fixtures.stored(doc.id))
        assertEquals(listOf("Groceries", "user-1", 4.0, 2), listOf(doc.title, doc.userId, doc.total, doc.itemCount))
        assertEquals(listOf(TransactionItem("a", 2.5), TransactionItem("b", 1.5)), doc.items)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailingStoreToastsItsMessage() {
        Fixtures.failWith(IllegalStateException("store offline"))
        fill("Groceries", "a" to "2.5")
        // The toast carries the failure's message, and the activity stays open.
        assertEquals(activity.getString(0x7f11005c, "store offline"), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
