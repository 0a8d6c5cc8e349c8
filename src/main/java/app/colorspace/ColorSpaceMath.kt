/*
 * Shared color math: fixed white points, the D50 XYZ reference, 3x3 matrix helpers on 9-element
 * column-major float arrays, Bradford chromatic adaptation, adaptation of RGB spaces to D50, and
 * the factory that picks a connector type. Matrix products are computed as a times b.
 * multiplyVector3 overwrites its vector, so callers that must keep their input pass a copy.
 */
package app.colorspace

import kotlin.math.abs

object ColorSpaceMath {
    val ILLUMINANT_C: WhitePoint = WhitePoint(0.310060f, 0.316160f)

    val ILLUMINANT_D50: WhitePoint = WhitePoint(0.34567f, 0.35850f)

    val ILLUMINANT_D55: WhitePoint = WhitePoint(0.32168f, 0.33767f)

    val ILLUMINANT_D65: WhitePoint = WhitePoint(0.312710f, 0.329020f)

    val D50_XYZ: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

    /**
     * Only RGB spaces whose white point differs from D50 by 0.001 or more in x or y are rebuilt;
     * every other input is returned as the same instance.
     */
    fun adaptToD50(colorSpace: ColorSpace): ColorSpace {
        val d50: WhitePoint = ILLUMINANT_D50
        val adaptation: Adaptation = Adaptation.BRADFORD
        if (ColorModel.valueEquals(colorSpace.model, ColorModel.Rgb)) {
            val rgb = colorSpace as Rgb
            val whitePoint: WhitePoint = rgb.whitePoint
            if (!isSameWhitePoint(whitePoint, d50)) {
                val d50Xyz: FloatArray = d50.toXyz()
                val whitePointXyz: FloatArray = whitePoint.toXyz()
                // The product is adaptation times rgb.transform, so when applied to a vector the
                // space's own transform runs first and the white-point adaptation second.
                val transform: FloatArray = multiply3x3(
                    chromaticAdaptation(adaptation.matrix, whitePointXyz, d50Xyz),
                    rgb.transform
                )
                // The rebuilt space keeps the name, primaries, transfer functions, range and
                // transfer parameters, but takes the D50 white point, the combined matrix and id
                // -1.
                return Rgb(
                    rgb.name, rgb.primaries, d50, transform, rgb.oetfFunction, rgb.eotfFunction,
                    rgb.min, rgb.max, rgb.transferParameters, -1
                )
            }
        }
        return colorSpace
    }

    /**
     * vec holds three points as x0, y0, x1, y1, x2, y2. The shoelace sum is halved and made
     * non-negative, so (0,0), (1,0), (0,1) gives 0.5 in either winding.
     */
    fun triangleArea(vec: FloatArray): Float {
        val area: Float = 0.5f * (vec[2] * vec[5] +
            (vec[1] * vec[4] + vec[0] * vec[3]) -
            vec[3] * vec[4] -
            vec[1] * vec[2] -
            vec[0] * vec[5])
        return (if (area < 0.0f) -area else area)
    }

    fun chromaticAdaptation(
        matrix: FloatArray,
        srcWP: FloatArray,
        dstWP: FloatArray,
    ): FloatArray {
        // Both white-point arrays are overwritten in place with their transformed values, which is
        // why RgbConnector passes a copy of D50_XYZ rather than the shared array.
        multiplyVector3(matrix, srcWP)
        multiplyVector3(matrix, dstWP)
        val whiteScale: FloatArray = floatArrayOf(dstWP[0] / srcWP[0],
                dstWP[1] / srcWP[1], dstWP[2] / srcWP[2])
        // scale3x3 multiplies row k by whiteScale[k]. The result is inverse(matrix) times that
        // scaled matrix, so the per-component scaling happens between the forward and inverse
        // adaptation matrices.
        val transform: FloatArray = scale3x3(whiteScale, matrix)
        return multiply3x3(invert3x3(matrix), transform)
    }

    fun createConnector(
        source: ColorSpace, destination: ColorSpace,
        intent: Int
    ): ColorSpaceConnector {
        val connector: ColorSpaceConnector
        // Identity is checked by reference, so two equal but distinct instances fall through to
        // the RGB or general branch.
        if (source === destination) {
            connector = IdentityConnector(source, source, 1)
        } else {
            val rgbModel: Long = ColorModel.Rgb
            if (ColorModel.valueEquals(source.model, rgbModel) &&
                ColorModel.valueEquals(destination.model, rgbModel)
            ) {
                val src = source as Rgb
                val dst = destination as Rgb
                connector = RgbConnector(src, dst, intent)
            } else {
                connector = ColorSpaceConnector(source, destination, intent)
            }
        }
        return connector
    }

    fun determinant2x2(a: Float, b: Float, c: Float, d: Float): Float = a * d - b * c

    /**
     * Builds the inverse from cofactors divided by the determinant. A zero determinant makes the
     * float divisions produce infinite or NaN entries rather than throwing.
     */
    fun invert3x3(matrix: FloatArray): FloatArray {
        val a = matrix[0]
        val d = matrix[1]
        val g = matrix[2]
        val b = matrix[3]
        val e = matrix[4]
        val h = matrix[5]
        val c = matrix[6]
        val f = matrix[7]
        val i = matrix[8]
        val A = e * i - f * h
        val B = f * g - d * i
        val C = d * h - e * g
        val det = c * C + (b * B + a * A)
        val result = FloatArray(matrix.size)
        result[0] = A / det
        result[1] = B / det
        result[2] = C / det
        result[3] = (c * h - b * i) / det
        result[4] = (i * a - c * g) / det
        result[5] = (g * b - h * a) / det
        result[6] = (b * f - c * e) / det
        result[7] = (c * d - f * a) / det
        result[8] = (a * e - b * d) / det
        return result
    }

    /**
     * Entry i sits at row i % 3, column i / 3. Entry 0 is row 0 of a (a[0], a[3], a[6]) dotted
     * with column 0 of b (b[0], b[1], b[2]).
     */
    fun multiply3x3(a: FloatArray, b: FloatArray): FloatArray {
        var array: FloatArray
        array = FloatArray(9)
        array[0] = a[0] *
            b[0] + a[3] * b[1] + a[6] * b[2]
        array[1] = a[1] *
            b[0] + a[4] * b[1] + a[7] * b[2]
        array[2] = a[2] * b[0] +
            a[5] * b[1] + a[8] * b[2]
        array[3] = a[0] * b[3] +
            a[3] * b[4] + a[6] * b[5]
        array[4] = a[1] * b[3] +
            a[4] * b[4] + a[7] * b[5]
        array[5] = a[2] * b[3] +
            a[5] * b[4] + a[8] * b[5]
        array[6] = a[0] * b[6] +
            a[3] * b[7] + a[6] * b[8]
        array[7] = a[1] * b[6] +
            a[4] * b[7] + a[7] * b[8]
        array[8] = a[2] * b[6] +
            a[5] * b[7] + a[8] * b[8]
        return array
    }

    /**
     * x, y and z are all computed before any write, so vec can serve as both input and output.
     */
    fun multiplyVector3(matrix: FloatArray, vec: FloatArray) {
        val x = vec[0] * matrix[0] + vec[1] * matrix[3] + vec[2] * matrix[6]
        val y = vec[0] * matrix[1] + vec[1] * matrix[4] + vec[2] * matrix[7]
        val z = vec[0] * matrix[2] + vec[1] * matrix[5] + vec[2] * matrix[8]
        vec[0] = x
        vec[1] = y
        vec[2] = z
    }

    fun scale3x3(alpha: FloatArray, matrix: FloatArray): FloatArray {
        val array = FloatArray(9)
        array[0] = alpha[0] * matrix[0]
        array[1] = alpha[1] * matrix[1]
        array[2] = alpha[2] * matrix[2]
        array[3] = alpha[0] * matrix[3]
        array[4] = alpha[1] * matrix[4]
        array[5] = alpha[2] * matrix[5]
        array[6] = alpha[0] * matrix[6]
        array[7] = alpha[1] * matrix[7]
        array[8] = alpha[2] * matrix[8]
        return array
    }

    /**
     * Points within 0.001 in both x and y count as equal. D50 (0.34567, 0.35850) and D55 (0.32168,
     * 0.33767) differ by about 0.024 in x, so they do not.
     */
    fun isSameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean =
        a === b ||

                (abs(a.x - b.x) < 0.001f &&
                    abs(a.y - b.y) < 0.001f)
}
