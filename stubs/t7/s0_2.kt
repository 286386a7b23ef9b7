// Stand-in for the coroutine library's job base (shrunk name t7.s0_2): a job holding the handle to its parent, read through b.
package t7

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class)
open class s0_2(parent: Job?) : Job by Job(parent) {
    @Volatile
    @JvmField
    var parentHandle: Any? = parent?.let { p_2(it) }

    companion object {
        @JvmField
        val b: AtomicReferenceFieldUpdater<s0_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(s0_2::class.java, Any::class.java, "parentHandle")
    }
}
