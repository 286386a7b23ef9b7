// Stand-in for the coroutine library's job key (shrunk name t7.z_2): b is the key every job is filed under.
package t7

class z_2 private constructor() {
    companion object {
        @JvmField
        val b = z_2()
    }
}
