// Stand-in for the document store SDK's object mapper: objects to field maps and back, through gson.
package values

import com.google.gson.Gson
import com.google.gson.JsonElement

object FieldValues {
    private val gson = Gson()

    /** The fields of obj (an object or a map). */
    fun toFields(obj: Any): Map<String, Any?> {
        val tree = gson.toJsonTree(obj)
        require(tree.isJsonObject) { "Invalid data. Data must be a Map or a suitable object (found ${obj.javaClass.name})." }
        @Suppress("UNCHECKED_CAST")
        return fromTree(tree) as Map<String, Any?>
    }

    /** value as the store keeps it: numbers as Long or Double, objects as maps. */
    fun toValue(value: Any?): Any? = if (value == null) null else fromTree(gson.toJsonTree(value))

    fun <T> toObject(fields: Map<String, Any?>, type: Class<T>): T = gson.fromJson(gson.toJsonTree(fields), type)

    private fun fromTree(tree: JsonElement): Any? = when {
        tree.isJsonNull -> null
        tree.isJsonObject -> tree.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to fromTree(it.value) }
        tree.isJsonArray -> tree.asJsonArray.map { fromTree(it) }
        tree.asJsonPrimitive.isBoolean -> tree.asBoolean
        tree.asJsonPrimitive.isNumber -> tree.asString.let { if (it.any { c -> c == '.' || c == 'e' || c == 'E' }) it.toDouble() else it.toLong() }
        else -> tree.asString
    }
}
