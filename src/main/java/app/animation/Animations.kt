/*
 * Maps each vector component index to the float spec that animates it.
 */
package app.animation

/** The float spec that animates each component of a vector. */
interface Animations {
    fun get(index: Int): FloatAnimationSpec
}
