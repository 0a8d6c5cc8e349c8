/*
 * Converts packed colors between two RGB spaces with one precomputed 3x3 matrix. The constructor
 * composes the source matrix, optional D50 adaptation of each side, an optional intent-3 white
 * ratio and the destination inverse into rgbTransform. transform linearizes each channel with the
 * source eotf, applies the matrix, re-encodes with the destination oetf and packs the result with
 * the destination space. The base fields receive destination, source, destination and no scale,
 * and the base transform is overridden.
 */
package app.colorspace

import graphics.ColorLong
import graphics.StrokeBits

class RgbConnector : ColorSpaceConnector {
    val rgbSource: Rgb
    val rgbDestination: Rgb
    val rgbTransform: FloatArray
    constructor(
        source: Rgb,
        destination: Rgb,
        intent: Int,
    ) : super(destination, source, destination, null) {
        this.rgbSource = source
        this.rgbDestination = destination
        val identity: Boolean = ColorSpaceMath.isSameWhitePoint(source.whitePoint, destination.whitePoint)
        var srcTransform: FloatArray = source.transform
        var dstInvTransform: FloatArray = destination.inverseTransform
        // When the white points match within 0.001, no adaptation or intent handling is applied:
        // rgbTransform is the destination inverse times the source transform.
        if (identity) {
            rgbTransform = ColorSpaceMath.multiply3x3(dstInvTransform, srcTransform)
        } else {
            val srcXyz: FloatArray = source.whitePoint.toXyz()
            val dstXyz: FloatArray = destination.whitePoint.toXyz()
            val mAdaptation: FloatArray = Adaptation.BRADFORD.matrix
            // Each side not already at D50 is Bradford-adapted. The source matrix gains the
            // adaptation after it, and the destination inverse is rebuilt by inverting its adapted
            // forward matrix.
            if (!ColorSpaceMath.isSameWhitePoint(
                    source.whitePoint,
                    ColorSpaceMath.ILLUMINANT_D50))
            {
                val srcAdaptation: FloatArray =
                    ColorSpaceMath.D50_XYZ.copyOf(3)
                val chromaticAdaptationMatrix: FloatArray = ColorSpaceMath.
                chromaticAdaptation(mAdaptation, srcXyz, srcAdaptation)
                srcTransform = ColorSpaceMath.
                multiply3x3(chromaticAdaptationMatrix, srcTransform)
            }
            if (!ColorSpaceMath.isSameWhitePoint(
                    destination.whitePoint,
                    ColorSpaceMath.ILLUMINANT_D50))
            {
                val dstAdaptation: FloatArray =
                    ColorSpaceMath.D50_XYZ.copyOf(3)
                val chromaticAdaptationMatrix: FloatArray = ColorSpaceMath
                .chromaticAdaptation(mAdaptation, dstXyz, dstAdaptation)
                val mix: FloatArray = ColorSpaceMath.multiply3x3(
                    chromaticAdaptationMatrix, destination.transform)
                dstInvTransform = ColorSpaceMath.invert3x3(mix)
            }
            // Only intent 3 scales the source matrix row by row by source white over destination
            // white, which applies after the source transform.
            if ((intent == 3)) {
                val whiteScale = floatArrayOf(srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1],
                        srcXyz[2] / dstXyz[2])
                srcTransform = ColorSpaceMath.scale3x3(whiteScale, srcTransform)
            }
            rgbTransform = ColorSpaceMath.multiply3x3(dstInvTransform, srcTransform)
        }
    }

    override fun transform(colorLong: Long): Long {
        val alpha: Float = ColorLong.alpha(colorLong)
        val r: Float = rgbSource.eotf.convert(ColorLong.red(colorLong).toDouble()).toFloat()
        val g: Float = rgbSource.eotf.convert(ColorLong.green(colorLong).toDouble()).toFloat()
        val b: Float = rgbSource.eotf.convert(ColorLong.blue(colorLong).toDouble()).toFloat()
        // rgbTransform is column-major, so each output channel reads one row; r0 uses entries 0, 3
        // and 6.
        val r0: Float = rgbTransform[0] * r + rgbTransform[3] * g + rgbTransform[6] * b
        val g0: Float = rgbTransform[1] * r + rgbTransform[4] * g + rgbTransform[7] * b
        val b0: Float = rgbTransform[2] * r + rgbTransform[5] * g + rgbTransform[8] * b
        val r1: Float = rgbDestination.oetf.convert(r0.toDouble()).toFloat()
        val g1: Float = rgbDestination.oetf.convert(g0.toDouble()).toFloat()
        val b1: Float = rgbDestination.oetf.convert(b0.toDouble()).toFloat()
        return StrokeBits.pack(r1, g1, b1, alpha, rgbDestination)
    }
}
