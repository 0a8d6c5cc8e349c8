/*
 * Lets callers read an animation's value and velocity from a play time in nanoseconds alone, and
 * tells when a time counts as finished.
 */
package app.animation

/** An animation from a start to a target value, read at a play time in nanoseconds. */
interface Animation {
    fun isInfinite(): Boolean

    /**
     * With a duration of 500_000_000, isFinishedAtTime is true from 500_000_000 ns on.
     */
    fun getDurationNanos(): Long

    fun getTargetValue(): Any?

    fun getTypeConverter(): TwoWayConverter<*, *>

    fun getValueAtTime(playTimeNanos: Long): Any?

    fun getVelocityAtTime(playTimeNanos: Long): AnimationVector

    /** Finished once the play time reaches the duration. */
    fun isFinishedAtTime(playTimeNanos: Long): Boolean = playTimeNanos >= getDurationNanos()
}
