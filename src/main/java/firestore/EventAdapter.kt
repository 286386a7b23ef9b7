package firestore

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.mellavel.tallavik.data.model.Transaction
import docstore.QueryResult

/**
 * Turns the store's query events into what its caller wants. kind 0: first is the error callback
 * and second gets the documents as transactions. kind 1: first is the document reference that was
 * read and second gets its snapshot, or the error.
 */
class EventAdapter(
    val kind: Int,
    val first: Any,
    val second: Any,
) : EventListener<QueryResult> {
    @Suppress("UNCHECKED_CAST")
    override fun onEvent(value: QueryResult?, error: Exception?) {
        when (kind) {
            0 -> {
                if (error != null) {
                    (first as (Exception) -> Unit).invoke(error)
                } else {
                    (second as (List<Transaction>) -> Unit).invoke(value!!.toObjects(Transaction::class.java))
                }
            }

            else -> {
                val listener = second as EventListener<DocumentSnapshot>
                if (error != null) {
                    listener.onEvent(null, error)
                } else {
                    val docRef = first as DocumentReference
                    // A missing document still gives a snapshot, one that does not exist.
                    listener.onEvent(value!!.firstOrNull() ?: DocumentSnapshot(docRef.firestore, docRef.key, null), null)
                }
            }
        }
    }
}
