// Stand-in for the document store SDK's writes: a delete and a set of a whole document.
package writes

import core.DocumentKey
import core.StoredDocument

abstract class Mutation(val key: DocumentKey, val condition: WriteCondition) {
    abstract fun applyTo(documents: MutableMap<DocumentKey, StoredDocument>)
}

class DeleteWrite(key: DocumentKey, condition: WriteCondition) : Mutation(key, condition) {
    override fun applyTo(documents: MutableMap<DocumentKey, StoredDocument>) {
        documents.remove(key)
    }
}

/** Replaces the whole document under key with fields. */
class SetWrite(key: DocumentKey, val fields: Map<String, Any?>) : Mutation(key, WriteCondition.NONE) {
    override fun applyTo(documents: MutableMap<DocumentKey, StoredDocument>) {
        documents[key] = StoredDocument(key, fields)
    }
}
