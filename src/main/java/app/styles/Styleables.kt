/*
 * Holds Material's styleable arrays as JvmField constants, so Java code reads them as plain static
 * fields for obtainStyledAttributes.
 */
package app.styles

/** Material's styleable attribute sets of a text appearance and of its letter spacing. */
object Styleables {
    @JvmField
    val TEXT_APPEARANCE: IntArray = com.google.android.material.R.styleable.TextAppearance

    @JvmField
    val LETTER_SPACING: IntArray = com.google.android.material.R.styleable.MaterialTextAppearance
}
