package app.collectors

import app.flow2.CollectAbortedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the first value in result, then aborts the collection with itself as the owner.
 */
class FirstCollector(private val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        throw CollectAbortedException(this)
    }
}
