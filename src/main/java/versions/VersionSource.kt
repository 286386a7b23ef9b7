package versions

import android.content.Context

/**
 * Looks up the local and the remote version of a named module; 0 when there is none.
 */
interface VersionSource {
    fun getLocalVersion(context: Context, versionName: String): Int

    fun getRemoteVersion(versionName: String, force: Boolean, context: Context): Int
}
