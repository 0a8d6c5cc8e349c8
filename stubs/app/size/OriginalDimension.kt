// Stand-in for the image loader's (Coil's) "original size" dimension; that library is not served here.
package app.size

internal object OriginalDimension : Dimension {
    override fun toString(): String = "OriginalDimension"
}
