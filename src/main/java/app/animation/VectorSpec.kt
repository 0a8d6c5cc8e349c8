package app.animation

/** Compose's vectorized animation spec. */
typealias VectorSpec = androidx.compose.animation.core.VectorizedAnimationSpec<*>
