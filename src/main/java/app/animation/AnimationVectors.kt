/*
 * Copies a vector, makes a zeroed vector of the same size, or builds a 2D vector from two floats.
 */
package app.animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.copy as copyVector
import androidx.compose.animation.core.newInstance as newInstanceOf

/** Compose's animation-vector helpers: copies, zeroed instances of the same size, 2D vectors. */
object AnimationVectors {
    /**
     * The aliased imports keep the library's copy and newInstance apart from this object's own
     * functions.
     */
    fun <T : AnimationVector> copy(vector: T): T = vector.copyVector()

    fun <T : AnimationVector> newInstance(vector: T): T = vector.newInstanceOf()

    fun vectorOf(v1: Float, v2: Float): AnimationVector2D = AnimationVector2D(v1, v2)
}
