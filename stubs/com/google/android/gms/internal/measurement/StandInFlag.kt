// Stand-in for Play services measurement's phenotype flags (Play services can't be had here): a
// flag that answers its default value; a() reads it.
package com.google.android.gms.internal.measurement

class StandInFlag(private val defaultValue: Any?) {
    fun a(): Any? = defaultValue
}
