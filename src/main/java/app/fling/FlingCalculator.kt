/*
 * Computes a fling's distance and duration from its velocity. The spline deceleration is a
 * logarithmic value that both results exponentiate. Distance is scaled by friction times the
 * physical coefficient, and duration by 1000.
 */
package app.fling

import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.ui.unit.Density
import app.spline.SplineConstants
import kotlin.math.exp

/**
 * The platform's fling physics (as OverScroller computes it): the deceleration, distance and
 * duration of a fling at a velocity, for a scroll friction and screen density.
 */
class FlingCalculator(private val friction: Float, val density: Density) {
    /** Where and how long a fling goes. */
    data class FlingInfo(val initialVelocity: Float, val distance: Float, val duration: Long)

    // gravity (m/s²) * inches per metre * pixels per inch * the platform's tuning factor
    private val physicalCoefficient: Float = 9.80665f * 39.37f * density.density * 160f * 0.84f

    fun getSplineDeceleration(velocity: Float): Double =
        AndroidFlingSpline.deceleration(velocity, friction * physicalCoefficient)

    fun flingInfo(velocity: Float): FlingInfo {
        val l = getSplineDeceleration(velocity)
        val decelMinusOne = SplineConstants.decelerationRate - 1.0
        // Distance is friction*coefficient*e^(rate/(rate-1)*l). Duration is 1000*e^(l/(rate-1)),
        // truncated toward zero by toLong. Both results share the rate-1 denominator.
        return FlingInfo(
            initialVelocity = velocity,
            distance = (friction * physicalCoefficient * exp(SplineConstants.decelerationRate / decelMinusOne * l)).toFloat(),
            duration = (1000.0 * exp(l / decelMinusOne)).toLong(),
        )
    }
}
