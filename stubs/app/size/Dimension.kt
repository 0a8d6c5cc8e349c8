// Stand-in for the image loader's (Coil's) Dimension; that library is not served here.
package app.size

internal sealed interface Dimension
