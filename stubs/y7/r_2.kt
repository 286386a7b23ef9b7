// Stand-in for the coroutine library's scope coroutine (shrunk name y7.r_2): a job whose parent is the scope's job.
package y7

import t7.f0_2
import t7.s0_2

open class r_2(parent: f0_2?) : s0_2(parent)
