package internals

/** Bridge: kotlinx.coroutines' internal ContextScope, typed as its CoroutineScope. */
typealias ContextScope = kotlinx.coroutines.CoroutineScope
