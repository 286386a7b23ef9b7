// Stand-in for the coroutine library's child handle (shrunk name t7.p_2): links a child job to its parent.
package t7

import kotlinx.coroutines.Job

class p_2(val parent: Job)
