// Stand-in for the image loader's (Coil's) SizeResolver interface; that library is not served here.
package app.size

internal interface SizeResolver {
    suspend fun resolveSize(): Size
}
