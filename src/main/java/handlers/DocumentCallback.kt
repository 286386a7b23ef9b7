package handlers

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Hands a fetched document to callback when it exists; otherwise onError hears that it is missing.
 */
class DocumentCallback(
    val onError: (Exception) -> Unit,
    val callback: (DocumentSnapshot) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val document = result as DocumentSnapshot
        if (document.exists()) {
            callback.invoke(document)
        } else {
            onError.invoke(NoSuchElementException("No such document: " + document.id))
        }
    }
}
