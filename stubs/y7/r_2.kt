// Stand-in for the coroutine library's scope coroutine (shrunk name y7.r_2): a job whose parent is the scope's job.
package y7

import kotlinx.coroutines.Job
import t7.s0_2

open class r_2(parent: Job?) : s0_2(parent)
