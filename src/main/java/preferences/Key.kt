package preferences

/**
 * Names one preference; T is the type of its value. Keys with the same name are equal.
 */
class Key<T>(val name: String) {
    override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
