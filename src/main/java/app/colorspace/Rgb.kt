/*
 * Models an RGB colour space around a column-major 3x3 RGB-to-XYZ matrix. Incoming components are
 * clamped and linearised by eotf, then multiplied by the matrix. Outgoing XYZ values go through
 * the inverse matrix, then through oetf with clamping, and are packed with alpha for the
 * destination space. The inverse is computed once, at construction, so every method uses the same
 * pair of matrices.
 */
package app.colorspace

import graphics.StrokeBits

/**
 * An RGB colour space: its primaries, white point, RGB-to-XYZ matrix (column-major) and transfer
 * functions. Values are clamped to [min, max] on the way in and out.
 */
class Rgb(
    name: String,
    val primaries: FloatArray,
    val whitePoint: WhitePoint,
    val transform: FloatArray,
    val oetfFunction: TransferFunction,
    val eotfFunction: TransferFunction,
    val min: Float,
    val max: Float,
    val transferParameters: TransferParameters?,
    id: Int,
) : ColorSpace(ColorModel.Rgb, name, id) {

    /**
     * Computed once here. transformTo relies on it to map XYZ back to linear RGB, so it must stay
     * consistent with transform.
     */
    val inverseTransform: FloatArray = ColorSpaceMath.invert3x3(transform)

    /**
     * Clamps after encoding, so the encoded value always lies in [min, max].
     */
    val oetf: TransferFunction = TransferFunction { x ->
        oetfFunction.convert(x).coerceIn(min.toDouble(), max.toDouble())
    }

    /**
     * Clamps before decoding, so an out-of-range input such as 1.2 with max 1 decodes as 1.
     */
    val eotf: TransferFunction = TransferFunction { x ->
        eotfFunction.convert(x.coerceIn(min.toDouble(), max.toDouble()))
    }

    override fun getMinValue(component: Int): Float = min

    override fun getMaxValue(component: Int): Float = max

    /** X and Y of the colour, packed as two floats (X in the high 32 bits). */
    override fun packRgb(r: Float, g: Float, b: Float): Long {
        val v1 = eotf.convert(r.toDouble()).toFloat()
        val v2 = eotf.convert(g.toDouble()).toFloat()
        val v3 = eotf.convert(b.toDouble()).toFloat()
        // Column-major order: the matrix's first row is at indices 0, 3 and 6, so X = m0*r + m3*g
        // + m6*b.
        val x = transform[0] * v1 + transform[3] * v2 + transform[6] * v3
        val y = transform[1] * v1 + transform[4] * v2 + transform[7] * v3
        // Y is masked to its low 32 bits, because toLong sign-extends a negative Y and would
        // otherwise fill X's high word with ones.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** Z of the colour. */
    override fun getLuminance(r: Float, g: Float, b: Float): Float {
        val v1 = eotf.convert(r.toDouble()).toFloat()
        val v2 = eotf.convert(g.toDouble()).toFloat()
        val v3 = eotf.convert(b.toDouble()).toFloat()
        // Uses the matrix's third row, indices 2, 5 and 8, which gives Z.
        return transform[2] * v1 + transform[5] * v2 + transform[8] * v3
    }

    /** The XYZ colour in this space, packed as a colour of [destination]. */
    override fun transformTo(v1: Float, v2: Float, v3: Float, a: Float, destination: ColorSpace): Long {
        // The inverse matrix turns XYZ into linear RGB before oetf encodes it.
        val r = inverseTransform[0] * v1 + inverseTransform[3] * v2 + inverseTransform[6] * v3
        val g = inverseTransform[1] * v1 + inverseTransform[4] * v2 + inverseTransform[7] * v3
        val b = inverseTransform[2] * v1 + inverseTransform[5] * v2 + inverseTransform[8] * v3
        return StrokeBits.pack(
            oetf.convert(r.toDouble()).toFloat(),
            oetf.convert(g.toDouble()).toFloat(),
            oetf.convert(b.toDouble()).toFloat(),
            a,
            destination,
        )
    }
}
