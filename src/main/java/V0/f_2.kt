@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V0

import androidx.compose.ui.text.style.TextAlign

/** Bridge: the TextAlign constructor under its obfuscated name (3 is Center). */
fun f_2(value: Int): TextAlign = TextAlign(value)
