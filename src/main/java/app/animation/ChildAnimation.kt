/*
 * Keeps one child of an AnimationState: its current value as Compose state, its reset and finish
 * flags, and its play-time offset. Two extensions read the wrapped animation's value and finished
 * state at a play time.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** One animation of an infinite transition, played from its own time offset. */
class ChildAnimation(
    val parent: AnimationState,
    val animation: androidx.compose.animation.core.TargetBasedAnimation<Any?, AnimationVector>,
) {
    /**
     * The state starts at the animation's initial value, so readers have a value before any frame.
     */
    val valueState: MutableState<Any?> = mutableStateOf(animation.initialValue)
    var needsReset: Boolean = false
    var finished: Boolean = false
    var playTimeOffset: Long = 0L
}

fun androidx.compose.animation.core.TargetBasedAnimation<Any?, AnimationVector>.valueAt(playTimeNanos: Long): Any? =
    getValueFromNanos(playTimeNanos)

fun androidx.compose.animation.core.TargetBasedAnimation<Any?, AnimationVector>.isFinishedAt(playTimeNanos: Long): Boolean =
    isFinishedFromNanos(playTimeNanos)
