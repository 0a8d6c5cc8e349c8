package l0

import androidx.compose.ui.graphics.Color

/** Bridge: the Color companion's constants under their obfuscated names, as packed color values. */
object r_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.White.value.toLong()

    @JvmField
    val f: Long = Color.Transparent.value.toLong()
}
