package F

import androidx.compose.foundation.layout.Arrangement

/** Bridge: the Arrangement object under its obfuscated name; a is Arrangement.Top. */
object i_2 {
    @JvmField
    val a: Arrangement.Vertical = Arrangement.Top
}
