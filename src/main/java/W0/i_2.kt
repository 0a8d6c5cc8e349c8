@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.compose.ui.unit.IntSize

/** Bridge: IntSize under its obfuscated name (its constructor takes the packed value). */
typealias i_2 = IntSize

/** The packed value: width in the high 32 bits, height in the low 32 bits. */
val IntSize.a: Long get() = packedValue
