// Stand-in for an obfuscated Play services measurement flags class (Play services can't be had
// here): its flags answer their defaults.
package com.google.android.gms.internal.measurement

object m4_2 {
    @JvmField
    val h = StandInFlag(false)

    @JvmField
    val g = StandInFlag(false)
}
