/*
 * Aliases Compose's tween spec and exposes its duration in milliseconds.
 */
package app.animation

import androidx.compose.animation.core.TweenSpec

/** Compose's tween spec: the duration-based animation a repeatable spec repeats. */
typealias SpecOwner = TweenSpec<*>

val TweenSpec<*>.duration: Int
    get() = durationMillis
