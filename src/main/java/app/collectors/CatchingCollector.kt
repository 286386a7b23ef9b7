package app.collectors

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Passes each value downstream and keeps in caught whatever the downstream throws.
 */
class CatchingCollector(
    private val downstream: FlowCollector<Any?>,
    private val caught: Ref.ObjectRef<Throwable?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            caught.element = e
            throw e
        }
    }
}
