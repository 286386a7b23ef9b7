package bytes

/**
 * An array of bytes; utf8 keeps the string it was made from, when there is one.
 */
class ByteString(val bytes: ByteArray) {
    @JvmField
    var utf8: String? = null
}
