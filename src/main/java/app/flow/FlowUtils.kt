/*
 * Flow helpers that hand a Ref cell to a collector and read it back after collect returns or
 * throws. collectCatching completes a collection and returns an upstream failure as a value. It
 * rethrows failures recorded by the downstream collector and the coroutine's own cancellation.
 * first collects until its own collector aborts, then returns the captured element, or throws if
 * none arrived.
 */
package app.flow

import app.collectors.CatchingCollector
import app.collectors.FirstCollector
import app.flow2.CollectAbortedException
import app.flow2.NullMarker
import app.symbols.Sentinel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

val noneSentinel: Sentinel = Sentinel("NONE")

val pendingSentinel: Sentinel = Sentinel("PENDING")

/**
 * Null is replaced by NullMarker.VALUE, so the Wrapped built here never holds a plain null.
 */
fun wrapNull(value: Any?): Wrapped = Wrapped(value ?: NullMarker.VALUE)

/**
 * Returns null when collection completes. It returns the thrown exception only when the downstream
 * collector recorded none and it is not the job's own cancellation exception.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun Flow<*>.collectCatching(collector: FlowCollector<Any?>): Throwable? {
    // holds the exception thrown by the downstream collector, if any
    val caught = Ref.ObjectRef<Throwable?>()
    try {
        collect(CatchingCollector(collector, caught))
        return null
    } catch (other: Throwable) {
        val wasCaught = caught.element
        // An exception equal to the one the downstream collector recorded skips this block and is
        // rethrown unchanged at the end.
        if (wasCaught == null || wasCaught != other) {
            val job = currentCoroutineContext()[Job]
            val cancelledException = job?.takeIf(Job::isCancelled)?.getCancellationException()
            // If the job is cancelled and this is its own cancellation exception, it is also
            // rethrown as is.
            if (cancelledException == null || cancelledException != other) {
                if (wasCaught == null) {
                    return other
                }
                // When a downstream failure and a different exception both exist, a cancellation
                // is attached as suppressed to the downstream exception, which is thrown. Any
                // other exception is thrown and carries the downstream one as suppressed.
                if (other is CancellationException) {
                    wasCaught.addSuppressed(other)
                    throw wasCaught
                }
                other.addSuppressed(wasCaught)
                throw other
            }
        }
        throw other
    }
}

internal suspend fun Flow<*>.first(): Any? {
    val result = Ref.ObjectRef<Any?>()
    // NullMarker.VALUE means nothing has been received yet, which lets an empty flow be detected
    // after collection.
    result.element = NullMarker.VALUE
    val collector = FirstCollector(result)
    try {
        collect(collector)
    } catch (e: CollectAbortedException) {
        // Only an abort raised by this call's own collector is swallowed; aborts owned by any
        // other collector propagate.
        if (e.owner !== collector) {
            throw e
        }
        // Swallowing the abort must not hide a cancellation of this coroutine, so the job is
        // checked again here.
        currentCoroutineContext().ensureActive()
    }
    val value = result.element
    if (value === NullMarker.VALUE) {
        throw NoSuchElementException("Expected at least one element")
    }
    return value
}
