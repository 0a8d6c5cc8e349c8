/*
 * Holds the packed bits of Color.Unspecified as a Long sentinel for brushes that have no colour.
 */
package app.graphics

import androidx.compose.ui.graphics.Color

object BrushDefaults {
    /** The packed value of Color.Unspecified: a brush style has no single colour. */
    val DefaultId: Long = Color.Unspecified.value.toLong()
}
