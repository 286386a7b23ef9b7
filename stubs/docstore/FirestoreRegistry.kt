// Stand-in for the document store SDK's per-app component that keeps the store instances by database name.
package docstore

import app.AppContainer

class FirestoreRegistry(val app: AppContainer) {
    val instances = HashMap<String, Any>()
    // The stand-in needs no context, credentials or metadata: nothing leaves the process.
    val context: Any? = null
    val authProvider: Any? = null
    val appCheckProvider: Any? = null
    val metadataProvider: Any? = null
}
