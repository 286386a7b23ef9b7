package app.flow2

import a7.g_2

/**
 * The collecting side of a flow: [b] holds the context elements it collects in, by their keys.
 * An emission's context is folded over them element by element (ItemUpdateFunction type 1).
 */
class e_2(@JvmField val b: Map<Any, g_2>)
