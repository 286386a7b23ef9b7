// Stand-in for the coroutine library's context element (shrunk name a7.g_2): an element filed under a key.
package a7

interface g_2 {
    val key: Any
}
