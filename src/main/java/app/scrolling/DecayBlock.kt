package app.scrolling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D

/** What a decay animation runs on each frame. */
typealias DecayBlock = AnimationScope<Float, AnimationVector1D>.() -> Unit
