package painting

/** Bridge: Compose's Painter under a made-up name. */
typealias Painter = androidx.compose.ui.graphics.painter.Painter
