package l0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridge: ColorKt and RectangleShapeKt statics under their obfuscated name; colors are packed values. */
object G_2 {
    /** Color(argb) from a long */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb) from an int */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    /** RectangleShape */
    @JvmField
    val a: Shape = RectangleShape
}
