package D

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState

/** Bridge: the pager's snap layout info provider (state, bound calculation, snap distance). */
fun c_2(
    state: PagerState,
    calculateFinalSnappingBound: (Float, Float, Float) -> Float,
    snapDistance: PagerSnapDistance,
): SnapLayoutInfoProvider = SnapLayoutInfoProvider(state, snapDistance, calculateFinalSnappingBound)
