package notice

/** Bridge: Compose's DisposableEffectScope under a made-up name. */
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
