// Stand-in for the document store SDK's paths and document keys ("collection/id").
package core

data class ResourcePath(val segments: List<String>) {
    /** The last segment: a document's id. */
    fun f(): String = segments.last()

    fun append(segment: String): ResourcePath {
        require(segment.isNotEmpty() && '/' !in segment) { "Invalid document id: '$segment'" }
        return ResourcePath(segments + segment)
    }

    fun parent(): ResourcePath = ResourcePath(segments.dropLast(1))

    override fun toString(): String = segments.joinToString("/")
}

data class DocumentKey(val path: ResourcePath) {
    val a: ResourcePath get() = path

    override fun toString(): String = path.toString()
}

/** A stored document: its key and its fields (strings, numbers, booleans, lists, maps, nulls). */
data class StoredDocument(val key: DocumentKey, val fields: Map<String, Any?>)
