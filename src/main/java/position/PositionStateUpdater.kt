/*
 * Stores a laid-out row's size and offset in two Compose states, so whatever reads those states
 * recomposes when the row moves or resizes.
 */
package position

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/** A row's onGloballyPositioned callback: keeps its size and its place in the list, for its menu. */
class PositionStateUpdater(
    val kind: Int,
    private val sizeState: MutableState<Any?>,
    private val offsetState: MutableState<Any?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        sizeState.value = coordinates.size
        // The offset is relative to the parent, not the window.
        offsetState.value = coordinates.positionInParent()
    }
}
