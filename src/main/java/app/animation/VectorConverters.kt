/*
 * Gathers Compose's built-in TwoWayConverters in one object, so callers can pick a converter by
 * field name. Each converter maps its type to an AnimationVector of fixed size.
 */
package app.animation

import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Compose's vector converters of the common animated types. */
object VectorConverters {
    val intConverter = Int.VectorConverter
    val intSizeConverter = IntSize.VectorConverter
    val intOffsetConverter = IntOffset.VectorConverter
    val floatConverter = Float.VectorConverter
    /**
     * Rect converts through four components: left, top, right and bottom.
     */
    val rectConverter = Rect.VectorConverter
    val sizeConverter = Size.VectorConverter
    val offsetConverter = Offset.VectorConverter
    /**
     * Dp animates as a single float, its value in dp.
     */
    val dpConverter = Dp.VectorConverter
    val dpOffsetConverter = DpOffset.VectorConverter
}
