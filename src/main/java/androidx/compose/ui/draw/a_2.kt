package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Bridge: PainterModifierKt under its obfuscated name; b is paint(painter, sizeToIntrinsics,
 * alignment, contentScale, alpha, colorFilter) in its $default form, arguments reordered. A set
 * bit of [mask] (1 sizeToIntrinsics, 2 alignment, 3 contentScale, 4 alpha, 5 colorFilter) keeps
 * that parameter's default.
 */
object a_2 {
    @JvmStatic
    fun b(
        alpha: Float,
        mask: Int,
        contentScale: ContentScale?,
        colorFilter: ColorFilter?,
        modifier: Modifier,
        alignment: Alignment?,
        painter: Painter,
    ): Modifier {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return modifier.paint(
            painter,
            alignment = if (given(2) && alignment != null) alignment else Alignment.Center,
            contentScale = if (given(3) && contentScale != null) contentScale else ContentScale.Inside,
            alpha = if (given(4)) alpha else 1f,
            colorFilter = if (given(5)) colorFilter else null,
        )
    }
}
