/*
 * Tests the default-argument bridge for NotificationProcessor.processNotification and a
 * RebuildOperationProvider built from a lambda.
 */
package notification

import app.rebuild.RebuildOperationProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import operation.RebuildOperation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import payloads.NotificationPayload

class NotificationDefaultsTest {
    @Test
    fun defaultsBridgeZeroesOmittedFlagsAndRefusesSuperCalls() {
        val payload = NotificationPayload()
        val calls = mutableListOf<Any>()
        val processor = object : NotificationProcessor {
            override fun processNotification(notification: NotificationPayload, flags: Int, continuation: Continuation<Any?>): Any? {
                calls.addAll(listOf(notification, flags))
                return "done"
            }
        }
        val c = Continuation<Any?>(EmptyCoroutineContext) {}
        // Mask 2 marks flags as omitted, so the processor sees 0 instead of 9; mask 1 leaves flags
        // at 9.
        assertEquals("done", NotificationDefaults.`processNotification$default`(processor, payload, 9, c, 2, null))
        NotificationDefaults.`processNotification$default`(processor, payload, 9, c, 1, null)
        assertEquals(listOf(payload, 0, payload, 9), calls)
        // A non-null last argument is refused with UnsupportedOperationException before the
        // processor runs, so calls keeps its four entries.
        assertThrows(UnsupportedOperationException::class.java) {
            NotificationDefaults.`processNotification$default`(processor, payload, 9, c, 2, Any())
        }
        assertEquals(4, calls.size)
    }

    @Test
    fun rebuildProviderHandsOutItsOperations() {
        val op = object : RebuildOperation {}
        // The lambda ignores both arguments, so any user and token get the same list.
        val provider = RebuildOperationProvider { _, _ -> listOf(op) }
        assertEquals(listOf(op), provider.getRebuildOperationsIfCurrentUser("u", "t"))
    }
}
