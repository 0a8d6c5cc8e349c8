/*
 * Exposes a text foreground's brush (nullable), alpha and packed id to text painting.
 */
package app.style

import app.graphics.StrokeBits

/** A text foreground style: the brush it paints with, its alpha and its packed colour id. */
interface Style {
    val brush: StrokeBits?
    val alpha: Float
    val packedId: Long
}
