/*
 * Each reader treats the Long as Color's unsigned packed value and asks Color for one component,
 * so any decoding that depends on the colour space stays in Compose.
 */
package graphics

import androidx.compose.ui.graphics.Color

/** Reads the components of a colour packed in a Long, as Compose's Color packs it. */
object ColorLong {
    fun red(color: Long): Float = Color(color.toULong()).red

    fun green(color: Long): Float = Color(color.toULong()).green

    fun blue(color: Long): Float = Color(color.toULong()).blue

    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    /** A Color constant (white) that a decompiled list row paints behind itself. */
    @JvmField
    val Background: Long = Color.White.value.toLong()
}
