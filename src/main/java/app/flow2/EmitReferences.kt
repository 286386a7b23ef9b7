/*
 * Holds an unbound reference to FlowCollector.emit, taking the collector and the value as
 * arguments.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

object EmitReferences {
    val emitReference = FlowCollector<Any>::emit
}
