// Stand-in for the document store SDK's task helpers.
package util

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

object TaskUtil {
    /** Passes a failure on and turns a success into null. */
    @JvmField
    val VOID_ERROR_TRANSFORMER: Continuation<Void?, Void?> = Continuation { task: Task<Void?> ->
        if (!task.isSuccessful) throw task.exception!!
        null
    }
}
