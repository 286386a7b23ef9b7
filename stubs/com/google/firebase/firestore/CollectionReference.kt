// Stand-in for the cloud document store's collection reference.
package com.google.firebase.firestore

import core.CoreQuery
import core.DocumentKey
import core.ResourcePath
import docstore.DocumentQuery

class CollectionReference(val path: ResourcePath, firestore: FirebaseFirestore) : DocumentQuery(CoreQuery.atPath(path), firestore) {
    val id: String get() = path.f()

    /**
     * Unlike the real one, the id's slashes are neither split nor checked.
     */
    fun document(id: String): DocumentReference = DocumentReference(DocumentKey(path.append(id)), firestore)

    fun c(id: String): DocumentReference = document(id)
}
