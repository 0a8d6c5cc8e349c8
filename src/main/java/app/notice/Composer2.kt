package app.notice

/** Bridge: Compose's Composer under a made-up name. */
typealias Composer2 = androidx.compose.runtime.Composer
