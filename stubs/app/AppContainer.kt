// Stand-in for the cloud SDK's app object: a named app that holds its components (document store registry, sign-in).
package app

import com.google.firebase.auth.FirebaseAuth
import docstore.FirestoreRegistry

class AppContainer private constructor(val name: String) {
    private val components = HashMap<Class<*>, Any>()

    init {
        components[FirestoreRegistry::class.java] = FirestoreRegistry(this)
        components[FirebaseAuth::class.java] = FirebaseAuth(this)
    }

    /** The component of this app registered under type, or null. */
    fun get(type: Class<*>): Any? = components[type]

    /** Removes this app: the next lookup of its name builds a new app with new components. */
    fun delete() {
        synchronized(apps) { if (apps[name] === this) apps.remove(name) }
    }

    companion object {
        const val DEFAULT_NAME = "[DEFAULT]"
        private val apps = HashMap<String, AppContainer>()

        @JvmStatic
        fun getDefault(): AppContainer = getNamed(DEFAULT_NAME)

        @JvmStatic
        fun getNamed(name: String): AppContainer = synchronized(apps) { apps.getOrPut(name) { AppContainer(name) } }
    }
}
