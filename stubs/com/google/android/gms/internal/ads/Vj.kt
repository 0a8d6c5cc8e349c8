// Stand-in for an obfuscated holder of the Crashlytics bundle in Play services (not here): i is
// the object it holds.
package com.google.android.gms.internal.ads

class Vj(@JvmField val i: Any?)
