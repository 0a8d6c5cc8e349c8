/*
 * Packed colour model constants, with an equality check and a readable name.
 */
package app.colorspace

/**
 * Colour models packed as Longs the way Compose packs them: the component count in the high 32
 * bits, the model id in the low 32 bits.
 */
object ColorModel {
    const val Rgb: Long = (3L shl 32) or 0L
    const val Xyz: Long = (3L shl 32) or 1L
    const val Lab: Long = (3L shl 32) or 2L
    /**
     * Cmyk is the only model with four components: its high word is 4 and its low word is 3.
     */
    const val Cmyk: Long = (4L shl 32) or 3L

    fun valueEquals(a: Long, b: Long): Boolean = a == b

    /**
     * Any value other than the four constants is described as Unknown.
     */
    fun describe(model: Long): String = when (model) {
        Rgb -> "Rgb"
        Xyz -> "Xyz"
        Lab -> "Lab"
        Cmyk -> "Cmyk"
        else -> "Unknown"
    }
}
