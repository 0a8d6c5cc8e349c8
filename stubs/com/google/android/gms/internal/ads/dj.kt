// Stand-in for the ads SDK's internal player listener (its obfuscated name): two callbacks that
// each take one boolean state.
package com.google.android.gms.internal.ads

interface dj {
    fun j(flag: Boolean)
    fun G(flag: Boolean)
}
