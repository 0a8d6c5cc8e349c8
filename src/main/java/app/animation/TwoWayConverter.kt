package app.animation

/** Compose's converter between a value and its animation vector. */
typealias TwoWayConverter<T, V> = androidx.compose.animation.core.TwoWayConverter<T, V>
