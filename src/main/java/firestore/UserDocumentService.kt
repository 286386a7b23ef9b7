/*
 * Wraps one Firestore instance and FirebaseAuth to work with per-user documents. It deletes one
 * document by id, fetches one document once, listens to the current user's documents ordered by
 * date, and reloads the signed-in user. Each write or listen locks the client, calls
 * ensureStarted, then calls the core. Results reach callers only through success and failure
 * listeners on the returned tasks. The one mutable member, queryRegistration, is replaced by each
 * call to queryUserDocumentsByDate.
 */
package firestore

import app.AppContainer
import app.Checks

import asserts.Assertions

import auth.ReloadCallback

import authimpl.UserImpl

import callbacks.FunctionAdapter

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.mellavel.tallavik.data.model.Transaction

import core.AsyncListener
import core.CoreQuery
import core.FirestoreCore
import core.SortOrder

import docstore.DocumentQuery
import docstore.FieldRef
import docstore.FirestoreRegistry
import docstore.ListenerHandle
import docstore.QueryResult
import docstore.SnapshotTaskCallback

import handlers.DocumentCallback

import java.util.Collections

import listen.ListenOptions

import listeners.SuccessAdapter

import support.ResultSink

import util.TaskRunners
import util.TaskUtil

import writes.DeleteWrite
import writes.WriteCondition

class UserDocumentService {

    /**
     * Lookup and creation happen under the registry's lock, so services built at the same time get
     * one shared instance instead of each creating its own.
     */
    val firestore: FirebaseFirestore = run {
        val registry = AppContainer.getDefault().get(FirestoreRegistry::class.java) as FirestoreRegistry
        Checks.notNull(registry, "Firestore component is not present.")
        synchronized(registry) {
            var instance = registry.instances.get("(default)") as FirebaseFirestore?
            if (instance == null) {
                instance = FirebaseFirestore.b(
                    registry.context,
                    registry.app,
                    registry.authProvider,
                    registry.appCheckProvider,
                    registry.metadataProvider
                )
                // The newly created instance is stored so that later lookups under the same key
                // reuse it.
                registry.instances.put("(default)", instance)
            }
            instance
        }
    }
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * DeleteWhereAction reads this field name to decide which documents to delete.
     */
    val userIdField = "userId"
    /** The listener of the latest queryUserDocumentsByDate call. */
    private var queryRegistration: ListenerHandle? = null
    /** The transactions collection, where the update screen writes. */
    val collection get() = firestore.a()

    /**
     * Delete an user data from firebase
     * @param transactionId id of document
     * @param callback on success callback
     * @param onFailure error callback
     */
    fun deleteDocument(
        transactionId: String,
        callback: () -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        val document = firestore.a().document(transactionId)
        // The delete goes out as a one-element list through the same core write call that
        // DeleteWhereAction uses for its batch.
        val mutations = Collections.singletonList(DeleteWrite(document.key, WriteCondition.NONE))
        val client = document.firestore.i
        val task = synchronized(client) {
            client.ensureStarted()
            (client.client as FirestoreCore).write(mutations)
        }
        // The write result is mapped through VOID_ERROR_TRANSFORMER on the direct runner before
        // the listeners attach, so callback and onFailure see the mapped outcome.
        task.continueWith(
            TaskRunners.DIRECT,
            TaskUtil.VOID_ERROR_TRANSFORMER
        ).addOnSuccessListener(
            SuccessAdapter(
                FunctionAdapter(
                    callback,
                    3
                )
            )
        ).addOnFailureListener(
            ExceptionForwarder(
                onFailure
            )
        )
    }

    /**
     * Reload the signed-in user, if there is one
     * @param resultSink notified when the reload succeeds
     * @param failureCallback function to execute when error occur
     */
    fun reloadCurrentUser(
        resultSink: ResultSink,
        failureCallback: FunctionAdapter,
    ) {
        // With no signed-in user the safe call skips the block, so neither resultSink nor
        // failureCallback is ever invoked.
        auth.f?.run {
            val instance =
                FirebaseAuth.getInstance(AppContainer.getNamed((this as UserImpl).appName))
            val reloadCallback = ReloadCallback(instance, this)
            val task = instance.e.zza(this, reloadCallback)
            task.addOnSuccessListener(
                SuccessAdapter(
                    FunctionAdapter(
                        resultSink,
                        2
                    )
                )
            ).addOnFailureListener(
                ForwardingFailureListener(
                    failureCallback
                )
            )
        }
    }

    /**
     * Retrieve a document from firestore

     * @param transId id of document to retrieve
     * @param callback callback result of firestore document
     * @param onError error callback
     */
    fun fetchDocument(
        transId: String,
        callback: (DocumentSnapshot) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val docRef = firestore.a().document(transId)
        val taskCompletionSource =
            TaskCompletionSource<Any>()
        // taskCompletionSource is the task returned to callers. snapshotSource is completed with
        // the listener registration further down, and both are handed to SnapshotTaskCallback.
        val snapshotSource = TaskCompletionSource<Any>()
        val options = ListenOptions()
        // All three options are on here, whereas queryUserDocumentsByDate turns all three off.
        options.includeDocumentMetadataChanges = true
        options.includeQueryMetadataChanges = true
        options.waitForSyncWhenOnline = true


        val executor = TaskRunners.DIRECT
        val snapshotCallback = SnapshotTaskCallback(
            taskCompletionSource,
            snapshotSource,
            0
        )
        val eventListener = EventAdapter(
            1,
            docRef,
            snapshotCallback
        )
        val listener = AsyncListener(executor, eventListener)
        val request = CoreQuery.atPath(docRef.key.path)
        val client = docRef.firestore.i

        // The listen happens under the client's lock after ensureStarted. The handle bundles the
        // listener, the core and the value returned by listen.
        val registration = synchronized(client) {
            client.ensureStarted()
            val core = client.client as FirestoreCore
            val localStore =
                core.listen(request, options, listener)
            ListenerHandle(listener, core, localStore, 0)
        }
        // The registration exists only after listen returns, so it reaches the callback through
        // snapshotSource rather than at construction.
        snapshotSource.setResult(registration)

        val task = taskCompletionSource.getTask()
        // Success passes through DocumentCallback, which holds both callbacks, while a failed task
        // goes straight to onError.
        val documentCallback = DocumentCallback(onError, callback)
        task.addOnSuccessListener(
            SuccessAdapter(
                documentCallback,
            )
        )
            .addOnFailureListener(
                ExceptionForwarder(
                    onError
                )
            )
    }

    /**
     * Listen to the documents of the current user, ordered by date
     * @param onSuccess result callback success
     * @param onError result callback of error
     */
    fun queryUserDocumentsByDate(
        onSuccess: (List<Transaction>) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // The filter value is the signed-in user's uid, or null when nobody is signed in.
        val query = firestore.a().whereEquals(
            auth.f?.run { (this as UserImpl).info.uid },
            userIdField
        )
        val dateField = FieldRef.fromPath("date")
        val baseQuery = query.query
        val sortOrder = SortOrder(2, dateField.path)
        // Throws for a single-document query, because such a query cannot take an ordering.
        Assertions.verify(!baseQuery.isDocumentQuery(), "No ordering is allowed for document query")
        // The orderings are copied so the base query's list stays unchanged. The date ordering is
        // appended after any existing ones.
        val orderings = ArrayList(baseQuery.orderings)
        orderings.add(sortOrder)
        val sortedQuery = DocumentQuery(
            CoreQuery(baseQuery.path, baseQuery.filters, orderings),
            query.firestore
        )
        val listener = EventAdapter(
            0,
            onError,
            onSuccess
        )
        val executor = TaskRunners.DEFAULT
        Checks.notNull(executor, "Provided executor must not be null.")
        val options = ListenOptions()
        options.includeDocumentMetadataChanges = false
        options.includeQueryMetadataChanges = false
        options.waitForSyncWhenOnline = false
        // Only the latest call's listener stays registered: the one before it is removed.
        queryRegistration?.remove()
        // The handle is kept so that the next call can remove this listener before registering its
        // own.
        queryRegistration = sortedQuery.listen(executor, options, listener)
    }
}
