// Stand-in for an obfuscated Play services measurement flag holder (Play services can't be had
// here): e supplies the flags object w3_2.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object u3_2 {
    @JvmField
    val e: Supplier<Any> = Supplier { w3_2 }
}
