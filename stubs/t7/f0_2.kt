// Stand-in for the coroutine library's job (shrunk name t7.f0_2): a context element under the job key.
package t7

import a7.g_2

interface f0_2 : g_2 {
    override val key: Any
        get() = z_2.b
}
