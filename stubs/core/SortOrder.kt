// Stand-in for the document store SDK's query ordering: a field and a direction.
package core

class SortOrder(val direction: Int, val field: String) {
    companion object {
        const val ASCENDING = 1
        const val DESCENDING = 2
    }
}
