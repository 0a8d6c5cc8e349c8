@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k0

import androidx.compose.ui.geometry.Offset

/** Bridge: the Offset constructor under its obfuscated name, from a packed value. */
fun c_2(packedValue: Long): Offset = Offset(packedValue)
