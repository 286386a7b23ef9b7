package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Passes a task's result to callback.
 */
class SuccessAdapter(
    val callback: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
