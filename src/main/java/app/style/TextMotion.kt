/*
 * Pairs an int code with an animated flag, and instances are equal when both fields match. Two
 * constants name the static and animated cases.
 */
package app.style

class TextMotion(val value: Int, val animated: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        return value == other.value && animated == other.animated
    }

    /**
     * Combines both fields, so instances that are equal under equals also share a hash.
     */
    override fun hashCode(): Int = value.hashCode() * 31 + animated.hashCode()

    override fun toString(): String {
        // when tests with equals, so any instance equal to a constant prints its name. Other
        // pairs, such as (1, false), print Invalid.
        return when (this) {
            STATIC -> "TextMotion.Static"
            ANIMATED -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        val STATIC = TextMotion(2, false)
        val ANIMATED = TextMotion(1, true)
    }
}
