@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Bridge: SizeKt under its obfuscated name (sizes in dp). */
object c_2 {
    /** FillWholeMaxWidth, fillMaxWidth() */
    @JvmField
    val a: FillElement = Modifier.fillMaxWidth() as FillElement

    /** FillWholeMaxHeight, fillMaxHeight() */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    /** FillWholeMaxSize, fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** widthIn(min, max); NaN is Dp.Unspecified. */
    @JvmStatic
    fun a(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(Dp(min), Dp(max))

    /** height(height) */
    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun b(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** size(size) */
    @JvmStatic
    fun d(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.width(width) */
    @JvmStatic
    fun e(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic
    fun e(width: Int): Modifier = Modifier.width(width.dp)
}
