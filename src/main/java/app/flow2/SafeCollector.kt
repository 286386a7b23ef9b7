package app.flow2

import kotlin.coroutines.CoroutineContext

/**
 * The collecting side of a flow: [collectContext] is the context it collects in. An emission's
 * context is folded over it element by element (ItemUpdateFunction type 1).
 */
class SafeCollector(@JvmField val collectContext: CoroutineContext)
