package app.colorspace

/** Compose's white point (x, y chromaticity; toXyz gives its XYZ with Y = 1). */
typealias WhitePoint = androidx.compose.ui.graphics.colorspace.WhitePoint
