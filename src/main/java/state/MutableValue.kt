package state

/** Bridge: Compose's MutableState under this made-up name. */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
