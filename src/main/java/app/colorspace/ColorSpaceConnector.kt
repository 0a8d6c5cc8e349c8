/*
 * Converts packed color values between two color spaces through an intermediate three-value
 * triple. The three-argument constructor adapts RGB spaces to D50 and precomputes an optional
 * per-channel scale for intent 3, then forwards to the four-field constructor. transform gets x
 * and y from packRgb and z from getLuminance on destinationAdapted, applies the scale, and hands
 * the result to destination.transformTo.
 */
package app.colorspace

import graphics.ColorLong

open class ColorSpaceConnector {
    val source: ColorSpace
    val destinationAdapted: ColorSpace
    val destination: ColorSpace
    val transform: FloatArray?

    constructor(
        source: ColorSpace,
        destination: ColorSpace,
        intent: Int,
    ) : this(
        destination,
        adaptToD50IfRgb(source),
        adaptToD50IfRgb(destination),
        connectorTransform(source, destination, intent),
    )

    /**
     * Stores the four values as given. The three-argument constructor passes the destination space
     * in the source slot, the adapted source in destinationAdapted and the adapted destination in
     * destination.
     */
    constructor(
        source: ColorSpace,
        destinationAdapted: ColorSpace,
        destination: ColorSpace,
        transform: FloatArray?,
    ) {
        this.source = source
        this.destinationAdapted = destinationAdapted
        this.destination = destination
        this.transform = transform
    }

    open fun transform(colorLong: Long): Long {
        val red: Float = ColorLong.red(colorLong)
        val green: Float = ColorLong.green(colorLong)
        val blue: Float = ColorLong.blue(colorLong)
        val alpha: Float = ColorLong.alpha(colorLong)
        val xyz: Long = destinationAdapted.packRgb(red, green, blue)
        // The packed value holds two floats: high 32 bits and low 32 bits
        var x: Float = Float.fromBits((xyz shr 32).toInt())
        var y: Float = Float.fromBits((xyz and 0xFFFFFFFFL).toInt())
        var z: Float = destinationAdapted.getLuminance(red, green, blue)
        // transform is null unless intent 3 met exactly one RGB side, so every other connector
        // passes the triple through unscaled.
        if ((null != transform)) {
            x *= transform.get(0)
            y *= transform.get(1)
            z *= transform.get(2)
        }
        return destination.transformTo(x, y, z, alpha, source)
    }

    internal companion object {
        private fun adaptToD50IfRgb(c: ColorSpace): ColorSpace {
            // Non-RGB spaces are returned as is; adaptToD50 also returns RGB spaces already at D50
            // unchanged.
            return if (ColorModel.valueEquals(c.model, ColorModel.Rgb)) {
                ColorSpaceMath.adaptToD50(c)
            } else {
                c
            }
        }

        // With intent 3 and exactly one RGB side, scales by the ratio of the white points
        private fun connectorTransform(
            source: ColorSpace, destination: ColorSpace,
            intent: Int,
        ): FloatArray? {
            var transform: FloatArray? = null
            if ((intent == 3)) {
                val srcIsRgb: Boolean = ColorModel.valueEquals(source.model, ColorModel.Rgb)
                val dstIsRgb: Boolean = ColorModel.valueEquals(destination.model, ColorModel.Rgb)
                // Both sides RGB or neither side RGB yields no scale, even under intent 3.
                if (((srcIsRgb && dstIsRgb) || !(srcIsRgb || dstIsRgb))) {
                    return null
                }
                // The RGB side supplies its white point and the other side is fixed at D50. The
                // ratio is therefore RGB white over D50 when the source is RGB, and D50 over RGB
                // white when the destination is.
                val rgb: Rgb = if (srcIsRgb) source as Rgb else destination as Rgb
                val srcXyz: FloatArray = if (srcIsRgb)
                    rgb.whitePoint.toXyz()
                else
                    ColorSpaceMath.D50_XYZ
                val dstXyz: FloatArray = if (dstIsRgb)
                    rgb.whitePoint.toXyz()
                else
                    ColorSpaceMath.D50_XYZ
                transform = floatArrayOf(
                    srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1],
                    srcXyz[2] / dstXyz[2])
            }
            return transform
        }
    }
}
