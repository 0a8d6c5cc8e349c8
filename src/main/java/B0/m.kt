package B0

import androidx.compose.ui.layout.ContentScale

/** Bridge: the ContentScale companion's constants under their obfuscated names. */
object m {
    @JvmField
    val a: ContentScale = ContentScale.FillBounds

    @JvmField
    val c: ContentScale = ContentScale.Fit

    @JvmField
    val e: ContentScale = ContentScale.Crop
}
