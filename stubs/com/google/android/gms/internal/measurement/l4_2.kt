// Stand-in for an obfuscated Play services measurement flag holder (Play services can't be had
// here): e supplies the flags object n4_2.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object l4_2 {
    @JvmField
    val e: Supplier<Any> = Supplier { n4_2 }
}
