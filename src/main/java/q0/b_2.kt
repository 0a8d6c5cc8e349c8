package q0

/** Bridge: Painter under its obfuscated name. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
