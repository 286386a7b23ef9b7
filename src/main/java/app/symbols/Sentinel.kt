package app.symbols

/**
 * A named marker value, compared by identity.
 */
class Sentinel(val symbol: String, id: Int) {
    override fun toString(): String = "<$symbol>"
}
