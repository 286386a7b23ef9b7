// Stand-in for the push SDK's preferences service: string values kept by key, in memory.
package app.prefs

open class PreferencesService {
    private val values = mutableMapOf<String, String>()

    open fun getString(key: String): String? = values[key]

    open fun saveString(key: String, value: String) {
        values[key] = value
    }
}
