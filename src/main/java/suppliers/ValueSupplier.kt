package suppliers

/**
 * Supplies one value.
 */
interface ValueSupplier {
    fun zza(): Any
}
