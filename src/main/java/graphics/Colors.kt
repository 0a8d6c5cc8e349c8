/*
 * Exposes the packed value of Unspecified as a signed Long in a static field.
 */
package graphics

import androidx.compose.ui.graphics.Color

/** Bridge: Color.Unspecified for Java callers under a made-up name, as a packed value. */
object Colors {
    @JvmField
    val defaultColor: Long = Color.Unspecified.value.toLong()
}
