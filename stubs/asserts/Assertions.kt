// Stand-in for the document store SDK's internal assertions.
package asserts

object Assertions {
    @JvmStatic
    fun verify(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException("INTERNAL ASSERTION FAILED: $message")
    }
}
