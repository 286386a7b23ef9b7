/*
 * Serves two roles. As a ValueSupplier it returns one flag value, chosen by the type code given at
 * construction. As a FlagProvider it compares a local and a remote version from a VersionSource.
 * The companion holds a shared, mutable instance and builds ByteStrings from hex or UTF-8 text.
 */
package flags

import android.content.Context

import bytes.ByteString

import com.google.android.gms.internal.measurement.zznu
import com.google.android.gms.internal.measurement.zzob
import com.google.android.gms.internal.measurement.zzos
import com.google.android.gms.internal.measurement.zzot
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpf

import suppliers.ValueSupplier

import support.HexDigits

import versions.CompareResult
import versions.FlagProvider
import versions.VersionSource

open class FlagSupplier(set: Int) : FlagProvider, ValueSupplier {
    /**
     * Codes 4 through 28 each select one accessor, and several Long results are narrowed with
     * toInt. Any other code, including anything below 4, falls to zzpf.zzb().
     */
    override fun zza(): Any = when (type) {
        4 -> zzoy.zze()
        5 -> zzoy.zzk()
        6 -> zzoy.zzb()
        7 -> zznu.zzas().toInt()
        8 -> zznu.zzaq().toInt()
        9 -> zznu.zzbe()
        10 -> zznu.zzb()
        11 -> zznu.zzac()
        12 -> zzob.zza()
        13 -> zznu.zzt()
        14 -> zznu.zzaf()
        15 -> zznu.zzaz()
        16 -> zznu.zzd()
        17 -> zzot.zzf()
        18 -> zzot.zzb()
        19 -> zznu.zzbc()
        20 -> zznu.zzaj()
        21 -> zznu.zzi().toInt()
        22 -> zznu.zzbb()
        23 -> zzoy.zzg()
        24 -> zznu.zzag().toInt()
        25 -> zznu.zzap().toInt()
        26 -> zznu.zzu().toInt()
        27 -> zzos.zza()
        28 -> zznu.zzax().toInt()
        else -> zzpf.zzb()
    }

    @JvmField
    val type: Int = set

    override fun compare(
        context: Context,
        versionName: String,
        sourceVersion: VersionSource,
    ): CompareResult {
        val compareResult = CompareResult()
        compareResult.localVersion = sourceVersion.getLocalVersion(context, versionName)

        // The local version is read first and stored before the remote one is requested.
        val version = sourceVersion.getRemoteVersion(versionName, true, context)
        compareResult.remoteVersion = version

        val localVersion = compareResult.localVersion
        // 0 when neither version is available, -1 when the local one is at least as new, else 1
        compareResult.selection = if (localVersion == 0 && version == 0) {
            0
        } else if (localVersion >= version) {
            -1
        } else {
            1
        }
        return compareResult
    }

    companion object {
        @JvmField
        var instance: FlagSupplier? = null

        @JvmStatic
        fun fromHex(str: String): ByteString {
            // An odd-length string is rejected with IllegalArgumentException before any decoding.
            require(str.length % 2 == 0) {
                "Unexpected hex string: $str"
            }

            val result = ByteArray(str.length / 2)
            for (index in result.indices) {
                // Each byte takes two characters, high digit first. Digits decoding to 10 and 1
                // give (10 shl 4) + 1 = 161, which toByte stores as -95.
                val d1 = HexDigits.decodeHexDigit(str[index * 2])
                val d2 = HexDigits.decodeHexDigit(str[index * 2 + 1])
                result[index] = ((d1 shl 4) + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun fromUtf8(string: String): ByteString {
            val byteString = ByteString(string.toByteArray(Charsets.UTF_8))
            // The source string is kept on the ByteString next to its UTF-8 bytes.
            byteString.utf8 = string
            return byteString
        }
    }
}
