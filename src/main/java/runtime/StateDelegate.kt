package runtime

/** Bridge: Compose's MutableState under a made-up name. */
typealias StateDelegate = androidx.compose.runtime.MutableState<Any?>
