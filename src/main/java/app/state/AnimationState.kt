package app.state

import androidx.compose.animation.core.AnimationVector1D

/** Compose's animation state of a float. */
typealias AnimationState = androidx.compose.animation.core.AnimationState<Float, AnimationVector1D>
