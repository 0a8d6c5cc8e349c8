package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Bridge: material3's Typography under a made-up name; labelStyle is labelLarge. */
typealias AppTypography = Typography

val Typography.labelStyle: TextStyle get() = labelLarge
