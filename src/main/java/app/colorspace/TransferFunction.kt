/*
 * Single-method functional interface, so a lambda can serve as a transfer curve.
 */
package app.colorspace

/** A colour space's opto-electronic or electro-optical transfer function. */
fun interface TransferFunction {
    fun convert(x: Double): Double
}
