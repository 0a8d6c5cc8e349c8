/*
 * Pairs a width and a height Dimension; ORIGINAL_SIZE uses OriginalDimension for both.
 */
package app.size

internal data class Size(
    val width: Dimension,
    val height: Dimension
) {

    companion object {
        val ORIGINAL_SIZE = Size(OriginalDimension, OriginalDimension)
    }

}
