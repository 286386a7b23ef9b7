package versions

import android.content.Context

/**
 * Compares the local version of a named module with the remote one.
 */
interface FlagProvider {
    fun compare(context: Context, versionName: String, sourceVersion: VersionSource): CompareResult
}
