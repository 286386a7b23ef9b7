// Stand-in for the document store SDK's field path: the name of a top-level field of a document.
package docstore

class FieldRef private constructor(val path: String) {
    companion object {
        @JvmStatic
        fun fromPath(path: String): FieldRef {
            require(path.isNotEmpty()) { "Invalid field path. Provided path must not be empty." }
            return FieldRef(path)
        }
    }
}
