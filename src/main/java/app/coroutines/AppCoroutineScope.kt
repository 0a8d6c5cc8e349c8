package app.coroutines

/** Bridge: the scope rememberCoroutineScope gives, under a made-up name. */
typealias AppCoroutineScope = kotlinx.coroutines.CoroutineScope
