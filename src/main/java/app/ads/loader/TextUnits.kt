@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.loader

import androidx.compose.ui.unit.sp

/** Bridge: Int.sp, as the packed TextUnit value the compiled Text call takes. */
object TextUnits {
    fun sp(value: Int): Long = value.sp.packedValue
}
