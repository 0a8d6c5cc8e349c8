package coroutines

/** Bridge: kotlinx.coroutines' CoroutineScope under a made-up package. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
