package e0

import androidx.compose.ui.Alignment

/** Bridge: the Alignment companion's constants under their obfuscated names. */
object a_2 {
    @JvmField
    val d: Alignment = Alignment.TopStart

    @JvmField
    val w: Alignment = Alignment.Center

    @JvmField
    val M: Alignment = Alignment.CenterEnd

    @JvmField
    val O: Alignment = Alignment.BottomCenter

    @JvmField
    val R: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val S: Alignment.Horizontal = Alignment.CenterHorizontally
}
