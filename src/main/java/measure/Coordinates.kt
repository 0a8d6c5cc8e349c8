@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package measure

import androidx.compose.ui.layout.LayoutCoordinates

/** Bridge: LayoutCoordinates under a made-up name; getSize() is size, as its packed value. */
typealias Coordinates = LayoutCoordinates

fun LayoutCoordinates.getSize(): Long = size.packedValue
