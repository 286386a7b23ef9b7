/*
 * Formats one map entry as an indented "name = value" line for Preferences.toString.
 */
package preferences

object PreferenceEntryFormatter : (Map.Entry<Key<*>, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<Key<*>, Any?>): CharSequence {
        return "  ${entry.key.name} = ${entry.value}"
    }
}
