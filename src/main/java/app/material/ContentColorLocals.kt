/*
 * Provides the content colour composition local. Readers outside any provider get black, packed
 * into app.graphics.Color.
 */
package app.material

import androidx.compose.runtime.compositionLocalOf
import app.graphics.Color

/** The composition local of the content colour (black by default, as Material's). */
object ContentColorLocals {
    val contentColor = compositionLocalOf { Color(androidx.compose.ui.graphics.Color.Black.value.toLong()) }
}
