/*
 * Calls material3 Text from a flattened argument list. Each parameter is used only when its bit in
 * default is clear; otherwise Text gets the fallback written beside that parameter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package P

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.invokeComposable

/**
 * Bridge: material3's TextKt; b is Text in its compiled form. Colors and text units come packed,
 * and each bit of [default] marks a parameter left at its default.
 */
object U_2 {
    /**
     * Color, font size, letter spacing and line height arrive as packed Longs, overflow arrives as
     * a raw Int, and fontStyle and textAlign arrive untyped. All of them are rebuilt into their
     * Compose types inside the call.
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // A clear bit n means parameter n was passed. For example, default = 6 sets bits 1 and 2,
        // so modifier falls back to Modifier and color to Unspecified, while fontSize (bit 3) is
        // used. Bit 0, the text, is never tested.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // The fallbacks, including LocalTextStyle.current, are read inside the composable block,
        // where composition locals can be read.
        invokeComposable(composer, 0) {
            // A modifier or style that is given but null still falls back to its default, because
            // Text takes neither as nullable; the other nullable parameters pass null through.
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle as FontStyle? else null,
                fontWeight = if (given(5)) fontWeight else null,
                fontFamily = if (given(6)) fontFamily else null,
                letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) textAlign as TextAlign? else null,
                lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }
}
