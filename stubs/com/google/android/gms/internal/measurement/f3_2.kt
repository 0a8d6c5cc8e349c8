// Stand-in for an obfuscated Play services measurement flags class (Play services can't be had
// here): its flags answer their defaults.
package com.google.android.gms.internal.measurement

object f3_2 {
    @JvmField
    val U = StandInFlag(0L)

    @JvmField
    val Y = StandInFlag(0L)

    @JvmField
    val B = StandInFlag(0L)

    @JvmField
    val C = StandInFlag(0L)

    @JvmField
    val r = StandInFlag(0L)

    @JvmField
    val L = StandInFlag(0L)

    @JvmField
    val K = StandInFlag(null)

    @JvmField
    val J = StandInFlag(null)

    @JvmField
    val c = StandInFlag(false)

    @JvmField
    val Z = StandInFlag(0L)
}
