package graphics

import androidx.compose.ui.graphics.Color

/** Bridge: a Color constant under a made-up name (the menu labels), as a packed color value. */
object Palette {
    @JvmField
    val LABEL: Long = Color.Black.value.toLong()
}
