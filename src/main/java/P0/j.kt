package P0

import androidx.compose.ui.text.font.FontWeight

/** Bridge: the FontWeight companion's constants under their obfuscated names. */
object j {
    @JvmField
    val M: FontWeight = FontWeight.Bold

    @JvmField
    val w: FontWeight = FontWeight.SemiBold
}
