// Stand-in for an obfuscated Play services holder (not here): i is the client it holds.
package com.google.android.gms.internal.measurement

class P1_2(@JvmField val i: Any?)
