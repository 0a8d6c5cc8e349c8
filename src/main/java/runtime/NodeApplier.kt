package runtime

/** Bridge: Compose's Applier under a made-up name. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
