// Stand-in for the document store SDK's listener registration: remove() stops the events.
package docstore

import core.AsyncListener
import core.FirestoreCore
import core.QueryListener

class ListenerHandle(
    val listener: AsyncListener,
    val core: FirestoreCore,
    val registration: QueryListener,
    val kind: Int,
) {
    fun remove() {
        listener.mute()
        core.stopListening(registration)
    }
}
