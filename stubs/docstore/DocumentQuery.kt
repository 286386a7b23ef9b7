// Stand-in for the document store SDK's public query: filters and orders a collection and listens to the result.
package docstore

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import core.AsyncListener
import core.CoreQuery
import core.FieldFilter
import core.FirestoreCore
import java.util.concurrent.Executor
import listen.ListenOptions
import values.FieldValues

open class DocumentQuery(val query: CoreQuery, val firestore: FirebaseFirestore) {
    /** Keeps the documents whose field equals value. */
    fun whereEquals(value: Any?, field: String): DocumentQuery {
        val filter = FieldFilter(FieldRef.fromPath(field).path, FieldValues.toValue(value))
        return DocumentQuery(CoreQuery(query.path, query.filters + filter, query.orderings), firestore)
    }

    /** listener gets the current result on executor, and again each time a write changes it. */
    fun listen(executor: Executor, options: ListenOptions, listener: EventListener<QueryResult>): ListenerHandle {
        val asyncListener = AsyncListener(executor, listener)
        val client = firestore.i
        return synchronized(client) {
            client.ensureStarted()
            val core = client.client as FirestoreCore
            ListenerHandle(asyncListener, core, core.listen(query, options, asyncListener), 0)
        }
    }
}
