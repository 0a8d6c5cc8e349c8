package l0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Bridge: SolidColor under its obfuscated name, built from a packed color value. */
typealias M_2 = SolidColor

fun M_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
