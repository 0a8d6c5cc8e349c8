package app.animation

/** Compose's animation vector (its get, set and size are library-internal). */
typealias AnimationVector = androidx.compose.animation.core.AnimationVector

/** The number of components, as a call. */
fun AnimationVector.size(): Int = size
