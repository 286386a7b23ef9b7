// Stand-in for the document store SDK's listener wrapper: hands events to an executor until muted.
package core

import com.google.firebase.firestore.EventListener
import docstore.QueryResult
import java.util.concurrent.Executor

class AsyncListener(val executor: Executor, val listener: EventListener<QueryResult>) : EventListener<QueryResult> {
    @Volatile
    private var muted = false

    override fun onEvent(value: QueryResult?, error: Exception?) {
        if (!muted) executor.execute { if (!muted) listener.onEvent(value, error) }
    }

    fun mute() {
        muted = true
    }
}
