package ui

/** Bridge: Compose's Modifier under a made-up package. */
typealias Modifier = androidx.compose.ui.Modifier
