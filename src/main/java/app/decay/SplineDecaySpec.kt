/*
 * Delegates all float decay behaviour to Compose's spline decay for the given density. It also
 * builds a fling calculator from the platform's scroll friction and the same density.
 */
package app.decay

import android.view.ViewConfiguration
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.ui.unit.Density
import app.fling.FlingCalculator

/**
 * Compose's spline-based float decay (the platform's fling curve), with the fling calculator it
 * runs on kept readable.
 */
class SplineDecaySpec(density: Density) :
    FloatDecayAnimationSpec by SplineBasedFloatDecayAnimationSpec(density) {
    val flingCalculator = FlingCalculator(ViewConfiguration.getScrollFriction(), density)
}
