@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.compose.ui.unit.IntOffset

/** Bridge: the IntOffset constructor under its obfuscated name, from a packed value. */
fun g_2(packedValue: Long): IntOffset = IntOffset(packedValue)
