package e0

import androidx.compose.ui.Modifier

/** Bridge: the Modifier companion (the empty modifier) under its obfuscated name. */
object i_2 {
    @JvmField
    val d: Modifier = Modifier
}
