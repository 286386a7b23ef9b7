package support

/**
 * Receives the result of a finished step, such as a reload of the signed-in user.
 */
class ResultSink(
    val onResult: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        onResult.invoke(result)
    }
}
