// Stand-in for the document store SDK's client core: an in-memory document store with live queries, run on one store thread.
package core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import docstore.QueryResult
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import listen.ListenOptions
import writes.Mutation

class FirestoreCore(val firestore: FirebaseFirestore) {
    private val documents = LinkedHashMap<DocumentKey, StoredDocument>()
    private val listeners = ArrayList<QueryListener>()

    /** Applies the mutations together, then tells each listener whose result changed. */
    fun write(mutations: List<Mutation>): Task<Void?> {
        val source = TaskCompletionSource<Void?>()
        StoreThread.run {
            val error = failure
            if (error != null) {
                source.setException(error)
            } else {
                synchronized(documents) { mutations.forEach { it.applyTo(documents) } }
                listeners.toList().forEach { raise(it) }
                source.setResult(null)
            }
        }
        return source.task
    }

    /** listener gets the query's current result, and again after each write that changes it. */
    fun listen(query: CoreQuery, options: ListenOptions, listener: AsyncListener): QueryListener {
        val registration = QueryListener(query, options, listener)
        StoreThread.run {
            listeners.add(registration)
            raise(registration)
        }
        return registration
    }

    fun stopListening(registration: QueryListener) {
        StoreThread.run { listeners.remove(registration) }
    }

    /** The stored document under key, read at once. */
    fun lookup(key: DocumentKey): StoredDocument? = synchronized(documents) { documents[key] }

    private fun raise(registration: QueryListener) {
        val error = failure
        if (error != null) {
            // A failed listen ends: it gets no more events.
            listeners.remove(registration)
            registration.listener.onEvent(null, error)
            return
        }
        val result = synchronized(documents) { registration.query.run(documents.values) }
        if (registration.last != result) {
            registration.last = result
            registration.listener.onEvent(QueryResult(firestore, registration.query, result), null)
        }
    }

    companion object {
        /** While set, every read and write of the store fails with it. */
        @Volatile
        @JvmStatic
        var failure: Exception? = null
    }
}

class QueryListener(val query: CoreQuery, val options: ListenOptions, val listener: AsyncListener) {
    var last: List<StoredDocument>? = null
}

/** The store's one thread: writes and listens run on it in order. */
object StoreThread {
    private val pending = AtomicInteger()
    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "document-store").apply { isDaemon = true }
    }

    fun run(task: () -> Unit) {
        pending.incrementAndGet()
        executor.execute {
            try {
                task()
            } finally {
                pending.decrementAndGet()
            }
        }
    }

    fun isIdle(): Boolean = pending.get() == 0

    /** Waits until everything queued on the store's thread has run. */
    fun awaitIdle() {
        while (!isIdle()) Thread.sleep(1)
    }
}
