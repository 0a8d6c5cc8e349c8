/*
 * Calls material3's Surface inside invokeComposable. For each argument it takes the caller's value
 * or Surface's usual default according to the default mask.
 */
package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * Bridge: material3's Surface in its compiled form under a made-up name. Colors come packed, and
 * each bit of [default] (1 shape, 2 color, 3 contentColor, 4 tonalElevation) keeps that default.
 */
object Surfaces {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun surface(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // A clear bit means the caller's value is used. For example, default = 6 sets bits 1 and
        // 2, so the surface gets RectangleShape and colorScheme.surface but keeps the given
        // content colour and elevation.
        fun given(bit: Int) = default and (1 shl bit) == 0
        invokeComposable(composer, 0) {
            // The background is settled first because the default content colour is derived from
            // it with contentColorFor.
            val background = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
            Surface(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                shape = if (given(1) && shape != null) shape else RectangleShape,
                color = background,
                contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(background),
                tonalElevation = if (given(4)) tonalElevation.dp else 0.dp,
                content = content as @Composable () -> Unit,
            )
        }
    }
}
