/*
 * Applies a Compose DrawStyle to the TextPaint of the text it spans. Fill switches the paint to
 * fill; Stroke switches it to stroke and copies width, miter, join, cap and path effect onto it;
 * any other style leaves the paint untouched. Implementing UpdateAppearance marks the span as
 * changing only how glyphs are drawn, not their layout.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class StrokeSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // A null paint makes the call a no-op.
        if (tp == null) return
        when (style) {
            Fill -> {
                tp.style = Paint.Style.FILL
            }

            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.width
                tp.strokeMiter = style.miter
                // A join value outside the three known ones falls back to MITER.
                tp.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // A cap value outside the three known ones falls back to BUTT.
                tp.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // the stroke's path effect, if any, such as a dashed outline
                tp.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }

            else -> {}
        }

    }
}
