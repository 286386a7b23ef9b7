package app.flow2

import java.util.concurrent.CancellationException

/**
 * Thrown by a collector to end collection early; owner is the collector that threw it.
 */
class CollectAbortedException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
