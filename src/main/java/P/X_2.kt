package P

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Bridge: material3's Typography under its obfuscated name, with its body styles. */
typealias X_2 = Typography

/** bodyLarge */
val Typography.j: TextStyle get() = bodyLarge

/** bodyMedium */
val Typography.k: TextStyle get() = bodyMedium

/** bodySmall */
val Typography.l: TextStyle get() = bodySmall
