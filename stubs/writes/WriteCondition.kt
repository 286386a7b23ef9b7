// Stand-in for the document store SDK's write precondition; NONE writes whatever is stored.
package writes

enum class WriteCondition {
    NONE
}
