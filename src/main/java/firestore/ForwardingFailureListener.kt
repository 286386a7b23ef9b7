package firestore

import callbacks.FunctionAdapter

import com.google.android.gms.tasks.OnFailureListener

class ForwardingFailureListener(
    val callback: FunctionAdapter,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The exception is forwarded unchanged to the callback.
        callback.invoke(e)
    }
}
