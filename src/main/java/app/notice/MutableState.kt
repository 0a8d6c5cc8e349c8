package app.notice

/** Bridge: Compose's MutableState under a made-up name. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
