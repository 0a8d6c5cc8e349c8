package app.graphics

/** Compose's shader brush, as the text styles name it. */
typealias StrokeBits = androidx.compose.ui.graphics.ShaderBrush
