/*
 * Nested-scroll connection for a pager. It cancels a side-effect scroll that still has delta left
 * along the pager's axis, and it takes up the fling velocity left on that axis so that the
 * velocity does not propagate further.
 */
package I

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.cancellation.CancellationException

/**
 * The pager's own nested-scroll connection (private to Compose's pager): a side-effect scroll
 * left over along the pager's axis cancels the scroll, and fling velocity left along that axis is
 * taken so that it does not reach the parents.
 */
class a_2(val state: PagerState, val orientation: Orientation) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only the component along the pager's axis counts: for a horizontal pager, available (0,
        // 12) does not cancel.
        val leftOver = if (orientation == Orientation.Horizontal) available.x else available.y
        if (source == NestedScrollSource.SideEffect && leftOver != 0f) {
            throw CancellationException("Scroll cancelled")
        }
        // In every other case this connection consumes nothing from the post-scroll.
        return Offset.Zero
    }

    /**
     * The returned velocity counts as consumed. For a vertical pager, available (5, 40) yields (0,
     * 40), so the y velocity is taken and x is left.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        if (orientation == Orientation.Vertical) available.copy(x = 0f) else available.copy(y = 0f)
}
