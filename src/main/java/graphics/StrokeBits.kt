/*
 * Builds the packed Long from four float components and a colour space.
 */
package graphics

import android.util.Half
import app.colorspace.ColorSpace

/**
 * Packs a colour into a Long as Compose's Color does: sRGB (id 0) as 8-bit ARGB in the high 32
 * bits, any other space as half-float R, G, B, a 10-bit alpha and the 6-bit space id.
 */
object StrokeBits {
    fun pack(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long {
        if (colorSpace.id == 0) {
            // Each component is scaled to 0..255 and rounded half up; for example, r = 1 gives
            // 255, and r = 0.5 gives 127.5 + 0.5 = 128.
            val argb = ((a * 255f + 0.5f).toInt() shl 24) or ((r * 255f + 0.5f).toInt() shl 16) or
                ((g * 255f + 0.5f).toInt() shl 8) or (b * 255f + 0.5f).toInt()
            // The mask stops a full alpha's sign bit from spreading as the value widens: opaque
            // white 0xFFFFFFFF becomes 0xFFFFFFFF00000000, and the low word stays 0 for id 0.
            return (argb.toLong() and 0xFFFFFFFFL) shl 32
        }
        val red = Half.toHalf(r).toLong() and 0xFFFFL
        val green = Half.toHalf(g).toLong() and 0xFFFFL
        val blue = Half.toHalf(b).toLong() and 0xFFFFL
        // Only alpha is clamped here before it is scaled to 0..1023; a = 0.5 gives 511.5 + 0.5 =
        // 512.
        val alpha = (a.coerceIn(0f, 1f) * 1023f + 0.5f).toLong() and 0x3FFL
        val id = colorSpace.id.toLong() and 0x3FL
        return (red shl 48) or (green shl 32) or (blue shl 16) or (alpha shl 6) or id
    }
}
