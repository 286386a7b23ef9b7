package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Passes a task's result to callback. Every kind does the same.
 */
class SuccessAdapter(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
