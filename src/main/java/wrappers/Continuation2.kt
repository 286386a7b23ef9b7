package wrappers

/**
 * Continues with [next] once a result arrives; the result itself is not passed on. Type 1 is the
 * form that the add screen's save uses.
 */
class Continuation2(val next: () -> Unit, val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        next()
    }
}
