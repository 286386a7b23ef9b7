package app.symbols

/**
 * A named marker value, compared by identity.
 */
class Sentinel(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
