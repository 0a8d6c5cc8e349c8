package app.colorspace

/** Compose's parameters of an ICC parametric transfer curve. */
typealias TransferParameters = androidx.compose.ui.graphics.colorspace.TransferParameters
