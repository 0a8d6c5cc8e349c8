// Stand-in for an obfuscated Firebase measurement helper that the app calls: joins two strings.
package com.google.android.gms.internal.measurement

object H0_2 {
    @JvmStatic
    fun h(prefix: String, value: String?): String = prefix + value
}
