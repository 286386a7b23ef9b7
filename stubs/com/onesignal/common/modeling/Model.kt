// Stand-in for the push SDK's Model: named, typed properties, with a supplier for unset ones.
package com.onesignal.common.modeling

import org.json.JSONObject

open class Model {
    private val data = linkedMapOf<String, Any>()

    /** Called after every set; the store that owns the model saves it here. */
    internal var onChanged: (() -> Unit)? = null

    protected fun getStringProperty(name: String, create: (() -> String)? = null): String = get(name, create) { it as String }

    protected fun setStringProperty(name: String, value: String) = set(name, value)

    protected fun getLongProperty(name: String, create: (() -> Long)? = null): Long = get(name, create) { (it as Number).toLong() }

    protected fun setLongProperty(name: String, value: Long) = set(name, value)

    protected fun getBooleanProperty(name: String, create: (() -> Boolean)? = null): Boolean = get(name, create) { it as Boolean }

    protected fun setBooleanProperty(name: String, value: Boolean) = set(name, value)

    // An unset property gives the supplier's value, which is not stored.
    private fun <T> get(name: String, create: (() -> T)?, convert: (Any) -> T): T {
        val value = data[name]
        return when {
            value != null -> convert(value)
            create != null -> create()
            else -> throw NoSuchElementException("Property $name is not set")
        }
    }

    private fun set(name: String, value: Any) {
        data[name] = value
        onChanged?.invoke()
    }

    internal fun toJson(): String = JSONObject(data as Map<*, *>).toString()

    internal fun loadJson(text: String) {
        val json = JSONObject(text)
        json.keys().forEach { data[it] = json.get(it) }
    }
}
