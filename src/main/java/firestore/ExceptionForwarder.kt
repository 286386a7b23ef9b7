package firestore

import com.google.android.gms.tasks.OnFailureListener

class ExceptionForwarder(
    val kind: Int,
    val callback: (Exception) -> Unit,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Both branches pass the exception unchanged to callback.
        when (kind) {
            0 -> {
                callback.invoke(exception)
            }

            else -> {
                callback.invoke(exception)
            }
        }
    }
}
