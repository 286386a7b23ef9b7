/*
 * Runs when a query result arrives. An empty result only triggers a reload of the current user.
 * Otherwise it collects a delete for each document whose user-id field, read as a string, equals
 * value, and sends them as one write. It skips the write when nothing matches. Success then goes
 * to DeleteSuccessHandler and failure to failureCallback.
 */
package firestore

import app.Checks

import callbacks.FunctionAdapter

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import core.FirestoreCore

import docstore.FieldRef
import docstore.QueryResult

import listeners.SuccessAdapter

import support.ResultSink

import values.ValueConverter

import writes.DeleteWrite
import writes.WriteCondition

/**
 * Performs a delete based on field and value
 */
class DeleteWhereAction(
    val store: UserDocumentService,
    val resultSink: ResultSink,
    val failureCallback: FunctionAdapter,
    val value: String,
) : (Any?) -> Unit {
    override fun invoke(task: Any?) {
        // The cast throws ClassCastException for anything other than a QueryResult, because the
        // function type's Any? parameter guarantees nothing.
        val documentsSnapshot = task as QueryResult
        // With no documents the method calls reloadCurrentUser directly and returns, so
        // DeleteSuccessHandler is never reached on this path.
        if (documentsSnapshot.view.documents.index.isEmpty()) {
            store.reloadCurrentUser(resultSink, failureCallback)
            return
        }
        store.firestore.let { firestore ->
            firestore.i.ensureStarted()
            // Every matching document adds one DeleteWrite here, and the whole list goes out in a
            // single write call below.
            val mutations = ArrayList<DeleteWrite>()


            documentsSnapshot.forEach { document ->
                val fieldName = store.userIdField
                Checks.notNull(fieldName, "Provided field must not be null.")
                val fieldRef = FieldRef.fromPath(fieldName)
                val contents = document.contents
                // A document with no contents or without the field gives null, and null never
                // equals a non-null value, so that document is not deleted.
                val fieldValue = if (contents != null) contents.fields.get(fieldRef.path) else null
                val converted = if (fieldValue != null) {
                    ValueConverter(document.firestore).convert(fieldValue)
                } else {
                    null
                }
                var docField: String? = null
                if (converted != null) {
                    // A field holding a non-string value throws out of forEach. This aborts the
                    // whole pass, so no deletes are written even for documents that matched before
                    // it.
                    if (!String::class.java.isInstance(converted)) {
                        throw RuntimeException("Field '" + fieldName + "' is not a " + String::class.java.name)
                    }
                    docField = String::class.java.cast(converted)
                }
                if (docField == value) {
                    // Each matching document must belong to the same Firestore instance as the
                    // service, or an IllegalArgumentException ends the pass.
                    if (document.firestore !== firestore) {
                        throw IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.")
                    }
                    mutations.add(
                        DeleteWrite(
                            document.key,
                            WriteCondition.NONE
                        )
                    )
                }
            }

            // When nothing matched, a task already completed with null is used, so the same
            // success listener still runs.
            val task: Task<*> = if (mutations.isNotEmpty()) {
                val client = firestore.i
                // ensureStarted and write run under the client's lock, the same pattern
                // UserDocumentService uses for its writes and listens.
                synchronized(client) {
                    client.ensureStarted()
                    (client.client as FirestoreCore).write(mutations)
                }
            } else {
                Tasks.forResult(null)
            }
            task.addOnSuccessListener(
                SuccessAdapter(
                    DeleteSuccessHandler(
                        store,
                        resultSink,
                        failureCallback
                    )
                )
            ).addOnFailureListener(
                ForwardingFailureListener(
                    failureCallback
                )
            )
        }
    }
}
