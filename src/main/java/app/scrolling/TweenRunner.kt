/*
 * Declares a decay call in continuation-passing shape: the caller passes the continuation
 * explicitly and gets back Any?.
 */
package app.scrolling

import app.state.AnimationState

/** Runs a fling's decay from a value and velocity on an animation state (a suspend call in compiled form). */
interface TweenRunner {
    fun runTween(
        animationState: AnimationState,
        value: Float,
        velocity: Float,
        block: DecayBlock,
        continuation: AnimationContinuation,
    ): Any?
}
