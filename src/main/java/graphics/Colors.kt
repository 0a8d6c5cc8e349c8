package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridge: ColorKt's statics under a made-up name; colors are packed values. */
object Colors {
    @JvmField
    val defaultColor: Long = Color.Unspecified.value.toLong()

    @JvmField
    val DEFAULT_SHAPE: Shape = RectangleShape

    /** Color(argb) from a long */
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb) from an int */
    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()
}
