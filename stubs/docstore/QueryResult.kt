// Stand-in for the document store SDK's query snapshot: the documents of a query, in its order.
package docstore

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import core.CoreQuery
import core.DocumentKey
import core.StoredDocument

class QueryResult(
    val firestore: FirebaseFirestore,
    val query: CoreQuery,
    documents: List<StoredDocument>,
) : Iterable<DocumentSnapshot> {
    val view = QueryView(DocumentSet(documents))

    override fun iterator(): Iterator<DocumentSnapshot> =
        view.documents.index.values.map { DocumentSnapshot(firestore, it.key, it) }.iterator()

    fun <T> toObjects(type: Class<T>): List<T> = map { it.toObject(type)!! }
}

class QueryView(val documents: DocumentSet)

class DocumentSet(documents: List<StoredDocument>) {
    /**
     * Keeps the list's order, while the SDK's document set sorts by the query's orderings.
     */
    val index: Map<DocumentKey, StoredDocument> = documents.associateByTo(LinkedHashMap()) { it.key }
}
