package I

import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.LayoutDirection

/**
 * Bridge: the pager's final-snapping-bound calculation (fling velocity, lower and upper bound to
 * the bound to settle on) for a state, layout direction and positional threshold.
 */
fun p_2(state: PagerState, layoutDirection: LayoutDirection, snapPositionalThreshold: Float): (Float, Float, Float) -> Float =
    { flingVelocity, lowerBound, upperBound ->
        calculateFinalSnappingBound(state, layoutDirection, snapPositionalThreshold, flingVelocity, lowerBound, upperBound)
    }
