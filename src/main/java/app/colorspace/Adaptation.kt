/*
 * Aliases Compose's chromatic adaptation type and gives shorter access to the Bradford transform
 * and its matrix.
 */
package app.colorspace

/** Compose's chromatic adaptation transforms. */
typealias Adaptation = androidx.compose.ui.graphics.colorspace.Adaptation

val androidx.compose.ui.graphics.colorspace.Adaptation.Companion.BRADFORD: Adaptation
    get() = Bradford

/** The adaptation's 3x3 matrix, column-major. */
val Adaptation.matrix: FloatArray
    get() = transform
