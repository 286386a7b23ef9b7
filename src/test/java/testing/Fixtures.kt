package testing

import S3.d_2
import android.net.Uri
import android.os.Looper
import app.AppContainer
import authimpl.UserImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.mellavel.tallavik.data.model.Transaction
import core.FirestoreCore
import core.StoreThread
import firestore.UserDocumentService
import org.robolectric.Shadows.shadowOf

/** Test setup: an empty store, a signed-in user, stored documents, failures, idling. */
object Fixtures {
    /** Empty store, nobody signed in, no failure. */
    fun reset() {
        StoreThread.awaitIdle()
        FirestoreCore.failure = null
        AppContainer.getDefault().delete()
    }

    fun signIn(
        uid: String = "user-1",
        email: String? = "ada.lovelace@example.com",
        displayName: String? = null,
        photoUrl: Uri? = null,
    ): UserImpl = UserImpl(d_2(uid, displayName, email), AppContainer.DEFAULT_NAME, photoUrl)
        .also { FirebaseAuth.getInstance().signIn(it) }

    /** Stores each transaction as a document under its id. */
    fun store(vararg transactions: Transaction) {
        val collection = UserDocumentService().firestore.a()
        transactions.forEach { collection.document(it.id).set(it) }
        StoreThread.awaitIdle()
    }

    fun stored(id: String): Transaction? {
        StoreThread.awaitIdle()
        val firestore = UserDocumentService().firestore
        firestore.i.ensureStarted()
        val key = firestore.a().document(id).key
        return DocumentSnapshot(firestore, key, (firestore.i.client as FirestoreCore).lookup(key)).toObject(Transaction::class.java)
    }

    /** The store's reads and writes fail with e until failWith(null). */
    fun failWith(e: Exception?) {
        FirestoreCore.failure = e
    }

    /** Runs what is queued on the main looper and the store's thread until nothing is left. */
    fun idle() {
        val main = shadowOf(Looper.getMainLooper())
        do {
            StoreThread.awaitIdle()
            main.idle()
        } while (!StoreThread.isIdle() || !main.isIdle)
    }
}
