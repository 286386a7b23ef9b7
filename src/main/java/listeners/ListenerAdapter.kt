package listeners

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's outcome to [callback]: the result when the adapter is a success listener, the
 * exception when it is a failure listener.
 */
class ListenerAdapter(val callback: (Any?) -> Any?) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) {
        callback(result)
    }

    override fun onFailure(e: Exception) {
        callback(e)
    }
}
