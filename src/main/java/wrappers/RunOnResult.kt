package wrappers

/**
 * Continues with [next] once a result arrives; the result itself is not passed on.
 */
class RunOnResult(val next: () -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        next()
    }
}
