// Stand-ins for the analytics SDK's flag getters (zznu, zzob, zzos, zzot, zzoy, zzpf): each getter gives its own fixed value.
package com.google.android.gms.internal.measurement

/**
 * Each getter here returns a fixed constant; the analytics SDK's flag getters read configured flag
 * values instead.
 */
object zznu {
    @JvmStatic fun zzas(): Long = 101L
    @JvmStatic fun zzaq(): Long = 102L
    @JvmStatic fun zzbe(): Long = 103L
    @JvmStatic fun zzb(): Long = 104L
    @JvmStatic fun zzac(): Long = 105L
    @JvmStatic fun zzt(): Long = 106L
    @JvmStatic fun zzaf(): Long = 107L
    @JvmStatic fun zzaz(): Long = 108L
    @JvmStatic fun zzd(): Long = 109L
    @JvmStatic fun zzbc(): Long = 110L
    @JvmStatic fun zzaj(): Long = 111L
    @JvmStatic fun zzi(): Long = 112L
    @JvmStatic fun zzbb(): Long = 113L
    @JvmStatic fun zzag(): Long = 114L
    @JvmStatic fun zzap(): Long = 115L
    @JvmStatic fun zzu(): Long = 116L
    @JvmStatic fun zzax(): Long = 117L
}

object zzob {
    @JvmStatic fun zza(): Long = 201L
}

object zzos {
    @JvmStatic fun zza(): Long = 301L
}

object zzot {
    @JvmStatic fun zzf(): Long = 401L
    @JvmStatic fun zzb(): Long = 402L
}

object zzoy {
    @JvmStatic fun zze(): Long = 501L
    @JvmStatic fun zzk(): Long = 502L
    @JvmStatic fun zzb(): Long = 503L
    @JvmStatic fun zzg(): Long = 504L
}

object zzpf {
    @JvmStatic fun zzb(): Long = 601L
}
