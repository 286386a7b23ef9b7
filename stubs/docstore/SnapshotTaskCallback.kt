// Stand-in for the document store SDK's one-shot read: the first snapshot completes the task and ends the listening.
package docstore

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import util.TaskRunners

class SnapshotTaskCallback(
    val result: TaskCompletionSource<Any>,
    val registration: TaskCompletionSource<Any>,
    val kind: Int,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: Exception?) {
        // The registration is handed over once listen has returned: it is removed then, or at once if it is there.
        registration.task.addOnSuccessListener(TaskRunners.DIRECT) { (it as ListenerHandle).remove() }
        if (error != null) result.trySetException(error) else result.trySetResult(value)
    }
}
