package app.animation

/** Compose's animation spec of a single float. */
typealias FloatAnimationSpec = androidx.compose.animation.core.FloatAnimationSpec
