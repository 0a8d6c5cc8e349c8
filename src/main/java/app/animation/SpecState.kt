package app.animation

/** Compose's vectorized tween (duration, delay, easing). */
typealias SpecState = androidx.compose.animation.core.VectorizedTweenSpec<AnimationVector>
