package layout

import androidx.compose.foundation.layout.Arrangement

/** Bridge: the Arrangement object under a made-up name; DEFAULT is Arrangement.Start. */
object Arrangements {
    @JvmField
    val DEFAULT: Arrangement.Horizontal = Arrangement.Start
}
