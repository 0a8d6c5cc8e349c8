package runtime

/** Bridge: Compose's State under a made-up name. */
typealias ReadableState = androidx.compose.runtime.State<Any?>
