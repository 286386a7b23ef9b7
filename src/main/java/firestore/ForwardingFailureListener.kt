package firestore

import callbacks.FunctionAdapter

import com.google.android.gms.tasks.OnFailureListener

class ForwardingFailureListener(
    val callback: FunctionAdapter,
    val kind: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Every kind forwards the same exception unchanged to the same callback.
        when (kind) {
            0 -> {
                callback.invoke(e)
            }

            1 -> {
                callback.invoke(e)
            }

            else -> {
                callback.invoke(e)
            }
        }
    }
}
