// Stand-in for the cloud document store's document snapshot: one document, or its absence.
package com.google.firebase.firestore

import core.DocumentKey
import core.StoredDocument
import values.FieldValues

class DocumentSnapshot(val firestore: FirebaseFirestore, val key: DocumentKey, val contents: StoredDocument?) {
    val id: String get() = key.path.f()

    fun exists(): Boolean = contents != null

    /** The document mapped to type, or null when it does not exist. */
    fun <T> toObject(type: Class<T>): T? = contents?.let { FieldValues.toObject(it.fields, type) }
}
