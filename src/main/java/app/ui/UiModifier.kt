package app.ui

/** Bridge: Compose's Modifier under a made-up name. */
typealias UiModifier = androidx.compose.ui.Modifier
