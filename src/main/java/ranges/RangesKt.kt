/*
 * Defines range and clamping extensions on Int, Long, Float and Double. until builds a half-open
 * range, and the coerce functions clamp a value to its bounds. step rebuilds a range as a
 * progression with a positive stride.
 */
package ranges

import kotlin.ranges.IntRange

public infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow, so the range is empty
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    // Example: 2 until 5 gives 2..4, while 5 until 5 gives 5..4, which is empty.
    return this .. (to - 1)
}

public fun kotlin.Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

public fun Float.coerceAtLeast(minimumValue: Float): Float {
    return if (this < minimumValue) minimumValue else this
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // The bounds are checked first, so an inverted pair throws before the value is looked at.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun kotlin.Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    // A NaN receiver fails both comparisons and is returned unchanged.
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Float.coerceAtMost(maximumValue: Float): Float {
    return if (this > maximumValue) maximumValue else this
}

public infix fun IntRange.step(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // fromClosedRange trims the last element to one the stride reaches: (1..10) step 3 gives 1, 4,
    // 7, 10, and (1..9) step 3 gives 1, 4, 7.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
