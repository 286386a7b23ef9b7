package firestore

import com.google.android.gms.tasks.OnFailureListener

class ExceptionForwarder(
    val callback: (Exception) -> Unit,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // The exception is passed unchanged to callback.
        callback.invoke(exception)
    }
}
