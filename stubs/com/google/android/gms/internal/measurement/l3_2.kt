// Stand-in for an obfuscated Play services measurement flags class (Play services can't be had
// here): its flags answer their defaults.
package com.google.android.gms.internal.measurement

object l3_2 {
    @JvmField
    val a = StandInFlag(false)

    @JvmField
    val d = StandInFlag(false)
}
