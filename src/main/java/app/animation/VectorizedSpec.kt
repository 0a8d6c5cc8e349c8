/*
 * Contract for an animation over whole AnimationVectors. Value and velocity are sampled at a play
 * time in nanoseconds. End velocity and duration depend only on the start, the target and the
 * initial velocity.
 */
package app.animation

/** An animation spec over whole vectors: value, velocity, end velocity and duration. */
interface VectorizedSpec {
    fun getValueVector(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector

    fun getVelocityVector(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector

    fun getEndVelocityVector(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector

    /**
     * Total running time, in nanoseconds.
     */
    fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): Long
}
