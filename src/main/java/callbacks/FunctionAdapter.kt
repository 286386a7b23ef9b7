package callbacks

/**
 * Calls target with a result or an exception. kind 3: target takes no argument; any other kind:
 * target takes the value.
 */
class FunctionAdapter(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                (target as () -> Unit).invoke()
            }

            else -> {
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
