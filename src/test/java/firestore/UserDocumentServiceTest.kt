/*
 * Exercises UserDocumentService against the in-process store that Fixtures resets, fills and
 * drains. Each test queues service calls, runs Fixtures.idle so their callbacks fire, then
 * compares everything appended to got in arrival order. Success and failure callbacks both write
 * into got, so an unexpected failure shows up as an extra entry rather than as a thrown error.
 * snapshot gives DeleteWhereAction a QueryResult to act on, and failWith makes the store's reads
 * and writes fail for the rest of a test.
 */
package firestore

import callbacks.FunctionAdapter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.mellavel.tallavik.data.model.Transaction
import docstore.QueryResult
import listen.ListenOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.ResultSink
import testing.Fixtures
import util.TaskRunners

@RunWith(RobolectricTestRunner::class)
class UserDocumentServiceTest {
    /**
     * Shared record of every callback value, success or failure, in the order it was delivered.
     */
    private val got = ArrayList<Any?>()
    /**
     * Failure callback for the ResultSink-based calls; it appends the error to got, so an empty
     * got also proves that no failure fired.
     */
    private val failure = FunctionAdapter({ e: Any? -> got += e }, 0)
    private lateinit var service: UserDocumentService

    @Before
    fun setUp() {
        Fixtures.reset()
        service = UserDocumentService()
    }

    private fun tx(id: String, date: Long, userId: String = "user-1") = Transaction(id, id, date, userId = userId)

    private fun snapshot(): QueryResult {
        var result: QueryResult? = null
        // Registers a listener that runs directly, drains the queues so the first result lands,
        // then removes the listener; result!! throws if no result arrived while idling.
        val handle = service.firestore.a().listen(TaskRunners.DIRECT, ListenOptions(), EventListener { value, _ -> result = value })
        Fixtures.idle()
        handle.remove()
        return result!!
    }

    @Test
    fun fetchDocumentGivesAStoredOneAndSaysWhenItIsMissing() {
        Fixtures.store(tx("a", 1))
        service.fetchDocument("a", { got += it.toObject(Transaction::class.java) }, { got += it })
        // A missing id goes to the failure callback with the message No such document: zz; the
        // assertion expects the stored document's result first.
        service.fetchDocument("zz", { got += it }, { got += it.message })
        Fixtures.idle()
        assertEquals(listOf(tx("a", 1), "No such document: zz"), got)
    }

    @Test
    fun queryGivesTheUsersDocumentsNewestFirstAndAgainAfterAWriteToTheLatestListenerOnly() {
        Fixtures.signIn()
        Fixtures.store(tx("old", 1), tx("new", 3), tx("other", 2, "user-2"))
        repeat(2) {
            service.queryUserDocumentsByDate({ got.add(it.map(Transaction::id)) }, { got += it })
            Fixtures.idle()
        }
        // After this write only one more list arrives, so the second query's listener replaced the
        // first: [new, mid, old], ordered by date 3, 2, 1, with user-2's document left out.
        service.firestore.a().document("mid").set(tx("mid", 2))
        Fixtures.idle()
        assertEquals(listOf(listOf("new", "old"), listOf("new", "old"), listOf("new", "mid", "old")), got)
    }

    @Test
    fun deleteDocumentRemovesIt() {
        Fixtures.store(tx("a", 1), tx("b", 2))
        service.deleteDocument("a", { got += "deleted" }, { got += it })
        Fixtures.idle()
        // got gets deleted once; stored then gives null for a and the id b for b.
        assertEquals(listOf("deleted", null, "b"), got + Fixtures.stored("a") + Fixtures.stored("b")?.id)
    }

    @Test
    fun reloadCurrentUserReachesItsSinkOnlyWithAUser() {
        // With nobody signed in, neither the sink nor the failure adapter fires, so got stays
        // empty.
        service.reloadCurrentUser(ResultSink { got += "reloaded" }, failure)
        Fixtures.idle()
        assertEquals(emptyList<Any>(), got)
        val user = Fixtures.signIn()
        service.reloadCurrentUser(ResultSink { got += FirebaseAuth.getInstance().currentUser }, failure)
        Fixtures.idle()
        assertEquals(listOf(user), got)
    }

    @Test
    fun deleteWhereDeletesTheMatchingDocumentsThenReloadsAndFailsOnANonStringUserId() {
        Fixtures.signIn()
        Fixtures.store(tx("a", 1), tx("b", 2), tx("c", 3, "user-2"))
        // For user-1 the action deletes a and b, calls the reload sink once and leaves user-2's c.
        DeleteWhereAction(service, ResultSink { got += "reloaded" }, failure, "user-1")(snapshot())
        Fixtures.idle()
        assertEquals(listOf("reloaded", null, null, "c"), got + listOf("a", "b", "c").map { Fixtures.stored(it)?.id })
        service.firestore.a().document("n").set(mapOf("userId" to 7))
        Fixtures.idle()
        val action = DeleteWhereAction(service, ResultSink { got += "reloaded" }, failure, "user-2")
        val result = snapshot()
        // A document whose userId is the number 7 makes the action throw, and c is still stored
        // afterwards even though its key sorts before n.
        assertEquals("Field 'userId' is not a java.lang.String", assertThrows(RuntimeException::class.java) { action(result) }.message)
        assertNotNull(Fixtures.stored("c"))
    }

    @Test
    fun failuresArePassedOnUnchanged() {
        Fixtures.signIn()
        Fixtures.store(tx("a", 1))
        // Taken before failWith so the action has documents to work on; the same exception
        // instance reaches all four failure callbacks, and the reload sink is never called.
        val result = snapshot()
        val e = IllegalStateException("offline")
        Fixtures.failWith(e)
        service.deleteDocument("a", { got += "deleted" }, { got += it })
        service.fetchDocument("a", { got += it }, { got += it })
        service.queryUserDocumentsByDate({ got.add(it) }, { got += it })
        DeleteWhereAction(service, ResultSink { got += "reloaded" }, failure, "user-1")(result)
        Fixtures.idle()
        assertEquals(listOf(e, e, e, e), got)
    }
}
