// Stand-in for the document store SDK's core query: a path, equality filters and orderings.
package core

class FieldFilter(val field: String, val value: Any?) {
    fun matches(document: StoredDocument): Boolean =
        document.fields.containsKey(field) && FieldOrder.same(document.fields[field], value)
}

class CoreQuery(val path: ResourcePath, val filters: List<FieldFilter>, val orderings: List<SortOrder>) {
    /** A path with an even number of segments names one document. */
    fun isDocumentQuery(): Boolean = path.segments.size % 2 == 0 && filters.isEmpty()

    fun matches(document: StoredDocument): Boolean =
        if (isDocumentQuery()) document.key.path == path
        else document.key.path.parent() == path && filters.all { it.matches(document) }

    /** The matching documents, by the orderings and then by key. */
    fun run(documents: Collection<StoredDocument>): List<StoredDocument> {
        val byOrderings = orderings.fold(Comparator<StoredDocument> { _, _ -> 0 }) { acc, order ->
            acc.thenComparing { x, y ->
                val result = FieldOrder.compare(x.fields[order.field], y.fields[order.field])
                if (order.direction == SortOrder.DESCENDING) -result else result
            }
        }
        return documents.filter { matches(it) }.sortedWith(byOrderings.thenBy { it.key.toString() })
    }

    companion object {
        @JvmStatic
        fun atPath(path: ResourcePath): CoreQuery = CoreQuery(path, emptyList(), emptyList())
    }
}

/** Order of field values: nulls, booleans, numbers, strings, then anything else by its text. */
object FieldOrder {
    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        else -> 4
    }

    fun compare(x: Any?, y: Any?): Int {
        val byRank = rank(x).compareTo(rank(y))
        if (byRank != 0) return byRank
        return when (x) {
            null -> 0
            is Boolean -> x.compareTo(y as Boolean)
            is Number -> x.toDouble().compareTo((y as Number).toDouble())
            is String -> x.compareTo(y as String)
            else -> x.toString().compareTo(y.toString())
        }
    }

    fun same(x: Any?, y: Any?): Boolean =
        if (x is Number && y is Number) x.toDouble() == y.toDouble() else x == y
}
