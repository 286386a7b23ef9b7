/*
 * Drops values while the predicate holds. It then forwards the first value that fails it and every
 * later value without testing them again.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * With predicate x < 3, the values 1, 2, 3, 1 forward 3 and then 1, because stopFlag stays true
 * after the first failure.
 */
private class PredicateCollector<T>(private val stopFlag: Ref.BooleanRef, private val downstream: FlowCollector<T>, private val predicate: suspend (T) -> Boolean) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (stopFlag.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            stopFlag.element = true
            downstream.emit(value)
        }
    }
}
