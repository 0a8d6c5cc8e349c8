/*
 * Draws a horizontal progress bar into a DrawScope: a full-width track in startColor, then a fill
 * in endColor over it. Both are stroked lines along the vertical centre. The function below
 * accepts the colours as packed Long values and turns them into Color through their unsigned bits.
 */
package app.loading

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

class ProgressCanvasDrawer(
    val fixProgress: () -> Float,
    val startColor: Color,
    val endColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Read once per draw, so both layers use the same value; it is used unclamped.
        val progress = fixProgress()
        // The stroke width equals the canvas height and the line runs along the centre, so with
        // butt caps the bar covers the full height and ends flush.
        val radius = drawScope.size.height
        val progressTop = drawScope.size.height
        // Track across the full width
        drawScope.drawLine(
            startColor,
            Offset(0.0f, progressTop / 2f),
            Offset(drawScope.size.width, progressTop / 2f),
            radius,
            StrokeCap.Butt,
            alpha = 1.0f,
            colorFilter = null,
            blendMode = BlendMode.SrcOver,
        )
        val progressRadius = drawScope.size.width
        val isRtl = drawScope.size.height / 2f
        // Progress fills from the start edge of the layout direction
        val dynamicWidth = progressRadius * (if (drawScope.layoutDirection == LayoutDirection.Rtl) 1.0f else progress)
        drawScope.drawLine(
            endColor,
            Offset((if (drawScope.layoutDirection == LayoutDirection.Rtl) 1.0f - progress else 0.0f) * progressRadius, isRtl),
            Offset(dynamicWidth, isRtl),
            radius,
            StrokeCap.Butt,
            alpha = 1.0f,
            colorFilter = null,
            blendMode = BlendMode.SrcOver,
        )
    }
}

/** The compiled form that ProgressIndicator builds: the colours as their packed values. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ProgressCanvasDrawer(fixProgress: Function0<*>, startColor: Long, endColor: Long) =
    ProgressCanvasDrawer(fixProgress as () -> Float, Color(startColor.toULong()), Color(endColor.toULong()))
