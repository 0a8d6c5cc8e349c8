/*
 * Unpacks width and height from a Long by wrapping it in a Compose Size.
 */
package geometry

import androidx.compose.ui.geometry.Size

/** Reads a Compose Size packed in a Long. */
object PackedSize {
    fun width(packed: Long): Float = Size(packed).width

    fun height(packed: Long): Float = Size(packed).height
}
