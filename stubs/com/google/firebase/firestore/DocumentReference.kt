// Stand-in for the cloud document store's document reference.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import core.DocumentKey
import core.FirestoreCore
import values.FieldValues
import writes.SetWrite

class DocumentReference(val key: DocumentKey, val firestore: FirebaseFirestore) {
    val a: DocumentKey get() = key
    val id: String get() = key.path.f()

    /** Replaces the whole document with the fields of obj. */
    fun set(obj: Any): Task<Void?> {
        val write = SetWrite(key, FieldValues.toFields(obj))
        val client = firestore.i
        return synchronized(client) {
            client.ensureStarted()
            (client.client as FirestoreCore).write(listOf(write))
        }
    }

    fun a(obj: Any): Task<Void?> = set(obj)
}
