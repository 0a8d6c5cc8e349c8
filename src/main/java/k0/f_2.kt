/*
 * Reads a packed size's width or height by wrapping the Long in a Compose Size.
 */
package k0

import androidx.compose.ui.geometry.Size

/** Bridge: the width (d) and height (b) of a packed Compose Size. */
object f_2 {
    @JvmStatic
    fun d(packed: Long): Float = Size(packed).width

    @JvmStatic
    fun b(packed: Long): Float = Size(packed).height
}
