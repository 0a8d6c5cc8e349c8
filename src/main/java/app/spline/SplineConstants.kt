package app.spline

import kotlin.math.ln

/** The constants of the platform's fling spline. */
object SplineConstants {
    /** ln(0.78) / ln(0.9), as the platform's OverScroller uses it. */
    val decelerationRate: Double = ln(0.78) / ln(0.9)
}
