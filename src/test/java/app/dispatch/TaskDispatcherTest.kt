/*
 * Drives TaskDispatcher under Robolectric by building it with different kinds and arguments and
 * calling one method per test, named after that method, then checking side effects on an in-memory
 * SQLite database, fixture objects and recorded results. setUp clears shared state so each test
 * starts from empty.
 */
package app.dispatch

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.firebase.ui.auth.KickoffActivity
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTrace
import testing.Fixtures

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new in-memory database per test, since JUnit makes a fresh instance for each; test a
     * closes it partway through.
     */
    private val db = SQLiteDatabase.create(null)

    @Before
    fun setUp() {
        Fixtures.reset()
        // The credential list would otherwise keep entries added by an earlier test and change the
        // sizes onFailure checks.
        c4.u0_2.i(app).credentials.clear()
    }

    /**
     * Runs pending main-looper tasks so work posted by the dispatcher finishes before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Row ids start at 1 and the last column is t plus the id, so insertEvents(0, 0, 1) gives rows
     * 1..3 named t1..t3 with priorities 0, 0 and 1.
     */
    private fun insertEvents(vararg priorities: Int) = priorities.forEachIndexed { i, p ->
        db.execSQL("INSERT INTO events VALUES (?, ?, ?, ?)", arrayOf<Any>(i + 1, "cct", p, "t${i + 1}"))
    }

    @Test
    fun a() {
        val store = b2.h(db, b2.a_2(10))
        insertEvents(0, 0, 0)
        val uploader = a2.i_2(store, store)
        // With ids 1 and 3 only row 2 of the three remains, which the group_concat check confirms.
        TaskDispatcher(19, uploader, listOf(1L, 3L)).a()
        assertEquals("2", db.rawQuery("SELECT group_concat(_id) FROM events", null).use { it.moveToFirst(); it.getString(0) })
        db.close()
        TaskDispatcher(19, uploader, emptyList<Long>()).a() // any SQL on the closed database would throw
        // Kind 0 with a map: each entry must land in dropped as its value, the INVALID_PAYLOD
        // constant and its key; compared as a set, so order is not checked.
        TaskDispatcher(0, uploader, hashMapOf("a" to 3, "b" to 5)).a()
        assertEquals(setOf(listOf(3L, X1.c_2.INVALID_PAYLOD, "a"), listOf(5L, X1.c_2.INVALID_PAYLOD, "b")), store.dropped.map { it.toList() }.toSet())
    }

    @Test
    fun apply() {
        val store = b2.h(db, b2.a_2(3))
        insertEvents(0, 0, 1, 1, 2) // DEFAULT 1-2, VERY_LOW 3-4, HIGHEST 5
        db.execSQL("INSERT INTO event_metadata VALUES (?, ?, ?)", arrayOf<Any>(1, "k", "v"))
        // Only row 5 and rows 1 and 2 are expected back, in that order; rows 3 and 4 are absent.
        val events = TaskDispatcher(21, store, U1.j_2("cct", R1.d_2.HIGHEST)).apply(db) as List<b2.b_2>
        assertEquals(listOf(5L, 1L, 2L), events.map { it.a })
        // Metadata attaches only to the event whose id it names, so t1 carries k=v and the others
        // get empty maps.
        assertEquals(listOf("t5" to mapOf(), "t1" to mapOf("k" to "v"), "t2" to mapOf()), events.map { it.c.a to it.c.b })
        val filter = TaskDispatcher(0, u4.t_2("tx"), setOf(x4.h("other/2")))
        val kept = listOf("tx/1", "other/2", "other/3").map { filter.apply(x4.k(x4.h(it), 0, x4.n_2(1), null)) }
        assertEquals(listOf(true, true, false), kept)
    }

    @Test
    fun b() {
        val got = mutableListOf<Pair<String, E4.b_2>>()
        val event = E4.b_2()
        // The same event goes to the primary handler and then the secondary, and the list check
        // fixes that order.
        TaskDispatcher(0, E4.a_2 { got += "primary" to it }, E4.a_2 { got += "secondary" to it }).b(event)
        assertEquals(listOf("primary" to event, "secondary" to event), got)
    }

    @Test
    fun e() {
        // Four distinct values are planted so each selector 11..14 can be matched to its source in
        // the expected list.
        app.applicationInfo.targetSdkVersion = 35
        app.applicationInfo.minSdkVersion = 24
        shadowOf(app.packageManager).setSystemFeature("android.hardware.type.watch", true)
        app.packageManager.setInstallerPackageName(app.packageName, "store/app x")
        val container = A4.A_2(null, "other", app)
        val values = listOf(11, 12, 13, 14).map { (TaskDispatcher(15, "lib", A4.v_2(it)).e(container) as O4.a_2).let { v -> v.a + "=" + v.b } }
        assertEquals(listOf("lib=35", "lib=24", "lib=watch", "lib=store_app_x"), values)
        // Kind 0 with a section name: the callback records the open trace sections while it runs,
        // and the section must be closed again afterwards.
        val traced = TaskDispatcher(0, "section", T3.b_2 { ShadowTrace.getCurrentSections().toList() to it })
        assertEquals(listOf("section") to container, traced.e(container))
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    }

    @Test
    fun get() {
        val local = w4.g_2()
        val key = x4.h("tx/1")
        val newer = x4.h("tx/2")
        local.e.a[newer] = x4.k(newer, 0, x4.n_2(9), "kept")
        val batch = y4.i_2(7, listOf(y4.h(key, "new"), y4.h(newer, "late")))
        local.c.a += batch
        val token = com.google.protobuf.k(byteArrayOf(1))
        val results = arrayListOf(y4.j_2(x4.n_2(5), listOf("set")), y4.j_2(x4.n_2(5), listOf()))
        val versions = k4.c_2(mapOf(key to x4.n_2(5), newer to x4.n_2(5)))
        // Kind 22: tx/1 must take the written value new at version 5 with read time 6, while tx/2
        // keeps its version 9 document kept over the late write.
        val out = TaskDispatcher(22, local, A4.C_2(batch, x4.n_2(6), results, token, versions)).get() as Map<*, *>
        val doc = local.e.a.getValue(key)
        assertEquals(listOf("new", 5L, 6L, "kept"), listOf(doc.d, doc.c.a, local.e.readTimes.getValue(key).a, local.e.a.getValue(newer).d))
        // Afterwards the token is stored, the batch list is empty and batch id 7 appears in
        // dropped.
        assertEquals(listOf(token, listOf<Any>(), listOf(7)), listOf(local.c.written, local.c.a, local.d.dropped))
        assertEquals(mapOf(key to doc), local.f.saved)
        assertEquals(setOf(key, newer), out.keys)

        val collector = K2.k0_2(w4.v_2(db, w4.RemoteDocuments()))
        // This call must return a w4.j_2 and leave exactly one LruGarbageCollector log line
        // starting with the skip message.
        assertTrue(TaskDispatcher(0, local, w4.l(collector, K2.G_2())).get() is w4.j_2)
        assertTrue(ShadowLog.getLogsForTag("LruGarbageCollector").single().msg.startsWith("Garbage collection skipped"))
    }

    @Test
    fun onComplete() {
        val ok = Tasks.forResult("token")
        val failed = Tasks.forException<String>(IllegalStateException("no"))
        val tokens = F1.c_2(app)
        TaskDispatcher(5, tokens, "id").onComplete(ok)
        // Kind 5 on success stores the task's token together with the given id.
        assertEquals(listOf("token", "id"), (tokens.result.value as B1.i_2).let { listOf(it.a, it.b) })
        TaskDispatcher(5, tokens, "id").onComplete(failed)
        assertSame(failed.exception, tokens.result.exception)
        val intents = M4.h()
        TaskDispatcher(6, intents, Intent("go")).onComplete(ok)
        assertEquals("go", intents.intents.single().action)
        val link = N1.c_2(app)
        // Kind 8 turns each case into an error code: a string with success gives 10, null with
        // success 9, and a string with a failed task 7, read from the exception left in the
        // result.
        val codes = listOf("a" to ok, null to ok, "a" to failed).map { (s, t) -> TaskDispatcher(8, link, s).onComplete(t); (link.result.exception as A1.g_2).a }
        assertEquals(listOf(10, 9, 7), codes)
        val outcome = N1.e_2(app)
        // Kind 0 passes the given value through on success but the task's own exception on
        // failure.
        TaskDispatcher(0, outcome, "given").onComplete(ok)
        assertEquals("given", outcome.result.value)
        TaskDispatcher(0, outcome, "given").onComplete(failed)
        assertSame(failed.exception, outcome.result.exception)
    }

    @Test
    fun onFailure() {
        val starter = C1.o_2(app, null)
        val saved = c4.u0_2.i(app).credentials
        val credential = Credential("ada", null)
        val left = listOf(RuntimeException(), R3.l("gone"), R3.k("bad")).map { saved.add(credential); TaskDispatcher(0, starter, credential).onFailure(it); saved.size }
        assertEquals(listOf(1, 1, 1), left) // kept, then deleted twice
        // Every failure type, including those that delete the credential, starts the starter once,
        // three starts in all.
        assertEquals(3, starter.started)
    }

    @Test
    fun onSuccess() {
        val photo = Uri.parse("content://photo")
        val user = Fixtures.signIn(email = "ada@example.com", displayName = "Ada", photoUrl = photo)
        val credential = R3.d_2("google.com")
        val result = S3.K_2(user, credential)
        val response = A1.j_2(null)
        // Four kinds share one check: on success each handler's result holds the very response
        // passed in.
        for ((kind, handler) in listOf(3 to C1.o_2(app, null), 10 to N1.d_2(app), 13 to N1.h(app), 1 to P1.a_2(app))) {
            TaskDispatcher(kind, handler, response).onSuccess(result)
            assertSame(response, handler.result.value)
        }
        val saver = C1.f_2(app)
        TaskDispatcher(2, saver, p2.i_2(response)).onSuccess(result)
        // Kind 2 hands the saver the response, the signed-in user and the credential, with save
        // true.
        assertEquals(listOf(response, user, credential, true), listOf(saver.response, saver.user, saver.credential, saver.save))
        val merge = O1.c_2()
        TaskDispatcher(14, merge, credential).onSuccess(result)
        assertSame(credential, merge.credential)
        val link = N1.c_2(app)
        TaskDispatcher(9, link, J1.b_2()).onSuccess(result)
        val linked = (link.result.value as A1.j_2).a
        assertEquals(listOf("emailLink", "ada@example.com", "Ada", photo), listOf(linked.a, linked.b, linked.d, linked.e))

        val google = listOf(A1.c_2("google.com"))
        // Sets up one starter, optionally plants a pending result, runs kind 0 with the given
        // saved state and drains the looper before the result is read.
        fun kickoff(params: B1.c_2, pending: S3.u_2? = null, state: Bundle? = null) = C1.o_2(app, params).also {
            if (pending != null) it.g.r.a = pending
            TaskDispatcher(0, KickoffActivity().apply { N = it }, state).onSuccess(null)
            idle()
        }
        // A non-null saved state leaves the result unset.
        assertNull(kickoff(B1.c_2(google, "link", true), state = Bundle()).result)
        // Without saved state and with a link, the result fails with an intent aimed at
        // EmailLinkCatcherActivity.
        val catcher = (kickoff(B1.c_2(google, "link", true)).result.exception as B1.d_2).b.component!!.className
        assertEquals(EmailLinkCatcherActivity::class.java.name, catcher)
        val recent = S3.u_2(Tasks.forResult(result), System.currentTimeMillis())
        assertSame(result, kickoff(B1.c_2(google, null, true), recent).result.value)
        assertEquals(1, kickoff(B1.c_2(google, null, false)).started)
        val account = Credential("ada", "https://accounts.google.com")
        c4.u0_2.i(app).credentials += account
        assertSame(account, (kickoff(B1.c_2(google, null, true)).result.value as k2.b_2).a)
    }

    @Test
    fun then() {
        val value = J6.e0_2()
        val carried = J6.e_2()
        val converted = TaskDispatcher(1, A4.A_2(carried), value).then(Tasks.forResult(J6.S_2())) as Task<*>
        assertEquals(listOf(value, carried), converted.result)
        val requests = M4.k().apply { b["key"] = 1; b["other"] = 2 }
        val failed = Tasks.forException<Any>(R3.l("no"))
        // Kind 7 returns a failed task unchanged, yet key is still removed from the map, leaving
        // only other.
        assertSame(failed, TaskDispatcher(7, requests, "key").then(failed))
        assertEquals(setOf("other"), requests.b.keys)

        val result = S3.K_2(Fixtures.signIn(), null)
        assertSame(result, (TaskDispatcher(0, null, null).then(Tasks.forResult(result)) as Task<*>).result)
        val credential = R3.d_2("password")
        val linked = TaskDispatcher(0, credential, A1.j_2(null)).then(Tasks.forResult(result)) as Task<S3.K_2>
        idle()
        assertEquals(listOf(result.a, credential), listOf(linked.result.a, linked.result.c))
        // With a credential but no response, a failed task's exception is thrown directly rather
        // than returned in a task.
        assertThrows(R3.l::class.java) { TaskDispatcher(0, credential, null).then(failed) }
    }
}
