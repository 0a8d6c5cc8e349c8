// Stand-in for an obfuscated Mobile Ads SDK future callback (not rebuilt here): j is the success,
// s the failure.
package com.google.android.gms.internal.ads

interface Uy {
    fun j(o: Any?)

    fun s(throwable: Throwable)
}
