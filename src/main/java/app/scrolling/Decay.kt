/*
 * Runs Compose's suspend animateDecay for a caller that passes its continuation by hand: the body
 * starts on that continuation and returns its result or COROUTINE_SUSPENDED.
 */
package app.scrolling

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.generateDecayAnimationSpec
import app.animation.DecaySpec
import app.state.AnimationState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Compose's decay animation of an animation state, called in compiled (continuation) form. */
object Decay {
    /**
     * Starts the state at [value] with the last component of [velocity] as its velocity, then lets
     * it decay with [spec], running [block] on each frame.
     */
    fun animateDecay(
        state: AnimationState,
        value: Float,
        velocity: AnimationVector,
        spec: DecaySpec,
        block: DecayBlock,
        continuation: AnimationContinuation,
    ): Any? = suspend {
        state.value = value
        // Only the vector's last component is used; for a one-dimensional vector that is its only
        // value.
        state.velocityVector = AnimationVector1D(velocity[velocity.size - 1])
        // The float decay spec is first turned into a typed one, and block then runs on every
        // frame.
        state.animateDecay(spec.floatDecaySpec.generateDecayAnimationSpec(), block = block)
    }.startCoroutineUninterceptedOrReturn(continuation)
}
