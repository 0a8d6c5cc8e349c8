package app.spline

import androidx.compose.animation.AndroidFlingSpline

/** Compose's copy of the platform's fling spline. */
internal object SplineCurve {
    /** Distance and velocity coefficients at [time] (0..1) of a fling. */
    fun position(time: Float): AndroidFlingSpline.FlingResult = AndroidFlingSpline.flingPosition(time)
}
