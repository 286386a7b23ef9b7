/*
 * Tests the flow helpers used from this package. collectCatching returns an upstream failure, lets
 * a downstream failure propagate, and adds one as suppressed to the other when both fail. The
 * other helpers tested are first, wrapNull and EmitReferences.emitReference. Each test runs its
 * suspending calls inside runBlocking.
 */
package app.flow

import app.flow2.EmitReferences
import app.flow2.NullMarker
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test

class FlowUtilsTest {
    /**
     * JUnit makes a new test instance for each test, so this exception's suppressed list starts
     * empty every time; tests compare it by identity with assertSame.
     */
    private val down = IllegalStateException("down")
    /**
     * A collector that throws on the first emitted value, standing in for a downstream that fails.
     */
    private val failing = FlowCollector<Any?> { throw down }

    // the upstream catches the downstream's failure and throws its own
    private fun rethrowing(e: Throwable) = flow<Int> {
        try { emit(1) } catch (_: Throwable) { throw e }
    }

    @Test
    fun collectCatchingReturnsUpstreamRethrowsDownstreamAndAttaches() = runBlocking {
        val up = IOException("up")
        assertNull(flowOf(1).collectCatching(FlowCollector {}))
        assertSame(up, flow<Int> { throw up }.collectCatching(FlowCollector {}))
        // With no upstream error, the downstream exception comes out unchanged.
        assertSame(down, runCatching { flowOf(1).collectCatching(failing) }.exceptionOrNull())
        // The upstream throws up after catching down, so up is raised and down ends up in its
        // suppressed list.
        val both = runCatching { rethrowing(up).collectCatching(failing) }.exceptionOrNull()!!
        assertSame(up, both)
        assertEquals(listOf(down), both.suppressed.toList())
        // A cancellation thrown upstream is handled the other way round: down is raised, with the
        // cancellation attached to it as suppressed.
        val cancel = CancellationException("c")
        assertSame(down, runCatching { rethrowing(cancel).collectCatching(failing) }.exceptionOrNull())
        assertEquals(listOf(cancel), down.suppressed.toList())
    }

    @Test
    fun firstWrapNullAndEmitReference() = runBlocking {
        // The fail call proves that first stops collecting once it has one value.
        assertEquals(5, flow { emit(5); fail("collected past the first") }.first())
        assertNull(flowOf(null).first())
        // runBlocking is nested here because assertThrows takes a non-suspending lambda.
        assertThrows(NoSuchElementException::class.java) { runBlocking { emptyFlow<Int>().first() } }
        // A null is replaced by NullMarker.VALUE, while a non-null value passes through as is.
        assertSame(NullMarker.VALUE, wrapNull(null).value)
        assertEquals("a", wrapNull("a").value)
        val got = mutableListOf<Any>()
        EmitReferences.emitReference(FlowCollector { got += it }, "x")
        assertEquals(listOf("x"), got)
    }
}
