package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

/** Bridge: RoundedCornerShape(radius.dp) under another made-up name. */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = shape.CornerShapes.rounded(radius)
}
