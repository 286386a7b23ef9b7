/*
 * Holds typed preference values in a map keyed by Key, with a freeze flag that blocks writes once
 * it is set. Reads cast the stored value to the key's type. Writes check the flag, remove the key
 * on null and store sets as unmodifiable copies. Equality and hashing depend only on the map.
 */
package preferences

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class Preferences internal constructor(
    internal val preferencesMap: MutableMap<Key<*>, Any?>,
    initiallyFrozen: Boolean
) {

    internal constructor(initiallyFrozen: Boolean) : this(
        preferencesMap = mutableMapOf(),
        initiallyFrozen = initiallyFrozen
    )

    /**
     * Set to true by edit after its transform runs, and checked by set before every write.
     */
    internal val frozen: AtomicBoolean = AtomicBoolean(initiallyFrozen)

    operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return preferencesMap[key] as T?
    }

    /**
     * Throws IllegalStateException when frozen, even when the value is null.
     */
    operator fun <T> set(key: Key<T>, value: T?) {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
        if (value == null) {
            preferencesMap.remove(key)
        } else {
            if (value is Set<*>) {
                // The set is copied and then wrapped, so later changes to the caller's set don't
                // reach the stored value, and the stored value itself can't be modified.
                preferencesMap[key] = Collections.unmodifiableSet(value.toSet())
            } else {
                preferencesMap[key] = value
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other is Preferences) && (preferencesMap == other.preferencesMap)
    }

    override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    /**
     * Returns a string representation of this object representing just the
     * entries of this Preferences object.
     */
    override fun toString(): String
    = preferencesMap.entries.joinToString(
        prefix = "{\n",
        postfix = "\n}",
        separator = ",\n",
        transform = PreferenceEntryFormatter
    )
}
