// Stand-in for the cloud SDK's argument checks.
package app

object Checks {
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
