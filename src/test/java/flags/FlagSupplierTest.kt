/*
 * Checks FlagSupplier's version comparison through a VersionSource that returns fixed numbers, its
 * hex and UTF-8 factories, and what zza returns for several constructor arguments.
 */
package flags

import android.content.Context
import android.content.ContextWrapper
import java.nio.charset.StandardCharsets.UTF_8
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import versions.VersionSource

class FlagSupplierTest {
    private fun selection(local: Int, remote: Int): Int {
        val source = object : VersionSource {
            override fun getLocalVersion(context: Context, versionName: String) = local
            override fun getRemoteVersion(versionName: String, force: Boolean, context: Context) = remote
        }
        // ContextWrapper(null) only fills the Context parameter, since the fixed source never
        // reads it; the result echoes both versions, which are checked before the selection is
        // returned.
        val result = FlagSupplier(0).compare(ContextWrapper(null), "module", source)
        assertEquals(listOf(local, remote), listOf(result.localVersion, result.remoteVersion))
        return result.selection
    }

    @Test
    fun compareSelectsByVersion() {
        // Local and remote to selection: 0,0 gives 0; 3,3 gives -1; 4,3 gives -1; 2,3 gives 1, so
        // among these cases only a newer remote version gives 1.
        assertEquals(listOf(0, -1, -1, 1), listOf(selection(0, 0), selection(3, 3), selection(4, 3), selection(2, 3)))
    }

    @Test
    fun fromHexAndFromUtf8() {
        // Case is ignored: 3f is 63, and FF as a signed byte is -1; an odd number of digits
        // throws.
        assertArrayEquals(byteArrayOf(63, -1), FlagSupplier.fromHex("3fFF").bytes)
        assertThrows(IllegalArgumentException::class.java) { FlagSupplier.fromHex("abc") }
        val text = FlagSupplier.fromUtf8("né")
        assertEquals("né", text.utf8)
        assertArrayEquals("né".toByteArray(UTF_8), text.bytes)
    }

    @Test
    fun zzaAnswersByType() {
        // Argument 7 gives the Int 101, while 4, 29 and 3 give the Long values 501 and 601.
        assertEquals(101, FlagSupplier(7).zza())
        assertEquals(501L, FlagSupplier(4).zza())
        assertEquals(601L, FlagSupplier(29).zza())
        assertEquals(601L, FlagSupplier(3).zza())
    }
}
