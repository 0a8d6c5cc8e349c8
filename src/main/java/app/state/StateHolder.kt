package app.state

/** Compose's State, as the transition reads its frame-time override from it. */
typealias StateHolder = androidx.compose.runtime.State<Any?>
