package app.state

/** Compose's State of an overriding frame time. */
typealias ValueHolder = androidx.compose.runtime.State<Any?>
