// Stand-in for the cloud document store's entry point: one in-memory store per app.
package com.google.firebase.firestore

import app.AppContainer
import core.FirestoreCore
import core.ResourcePath

class FirebaseFirestore private constructor(val app: AppContainer) {
    @JvmField
    val i = ClientProvider(this)

    /** The app's transactions collection. */
    fun a(): CollectionReference = CollectionReference(ResourcePath(listOf("transactions")), this)

    companion object {
        @JvmStatic
        fun b(context: Any?, app: AppContainer, authProvider: Any?, appCheckProvider: Any?, metadataProvider: Any?): FirebaseFirestore =
            FirebaseFirestore(app)
    }
}

/** Starts the store's client on first use. */
class ClientProvider(val firestore: FirebaseFirestore) {
    var client: Any? = null
        private set

    @Synchronized
    fun ensureStarted() {
        if (client == null) client = FirestoreCore(firestore)
    }
}
