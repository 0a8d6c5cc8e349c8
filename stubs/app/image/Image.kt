// Stand-in for the image loader's (Coil's) Image; that library is not served here.
package app.image

interface Image {
    val size: Long
}
