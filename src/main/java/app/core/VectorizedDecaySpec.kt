/*
 * Applies a float decay spec to each component of an AnimationVector independently. Result vectors
 * are created lazily in the shape of the first input and then reused. A returned vector is
 * therefore overwritten by the next call to the same method, so callers must copy it if they keep
 * it.
 */
package app.core

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.newInstance

/**
 * A decay spec applied to every component of a vector by [floatDecaySpec]. The result vectors are
 * created on first use and reused.
 */
class VectorizedDecaySpec(val floatDecaySpec: FloatDecayAnimationSpec) {
    var valueVector: AnimationVector? = null
    var velocityVector: AnimationVector? = null
    var targetVector: AnimationVector? = null

    fun getTargetValue(initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // The cached vector has the size of the first input, and the loop indexes later inputs by
        // that size.
        val target = targetVector ?: initialValue.newInstance().also { targetVector = it }
        for (i in 0 until target.size) {
            target[i] = floatDecaySpec.getTargetValue(initialValue[i], initialVelocity[i])
        }
        return target
    }

    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // Each component's velocity depends only on its own start value and initial velocity.
        val velocity = velocityVector ?: initialValue.newInstance().also { velocityVector = it }
        for (i in 0 until velocity.size) {
            velocity[i] = floatDecaySpec.getVelocityFromNanos(playTimeNanos, initialValue[i], initialVelocity[i])
        }
        return velocity
    }
}
