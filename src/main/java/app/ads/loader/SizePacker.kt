/*
 * Packs two floats into one Long exactly as Compose's Size stores them.
 */
package app.ads.loader

import androidx.compose.ui.geometry.Size

/** Compose's Size packing: width and height as two floats in one Long. */
object SizePacker {
    fun pack(width: Float, height: Float): Long = Size(width, height).packedValue
}
