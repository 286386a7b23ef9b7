package firestore

import callbacks.FunctionAdapter
import support.ResultSink

/**
 * After the matching documents are deleted, reloads the signed-in user.
 */
class DeleteSuccessHandler(
    val store: UserDocumentService,
    val resultSink: ResultSink,
    val failureCallback: FunctionAdapter,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        store.reloadCurrentUser(resultSink, failureCallback)
    }
}
