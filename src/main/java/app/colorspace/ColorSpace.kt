/*
 * Abstract base for color spaces identified by a model value, a name and an id. Subclasses supply
 * component ranges, conversion to another space, luminance and RGB packing. Construction rejects
 * an empty name or an id outside -1..63.
 */
package app.colorspace

abstract class ColorSpace(
    val model: Long,
    val name: String,
    val id: Int
) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(!(id < -1 || id > 63)) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open val isSrgb: Boolean
        get() = false

    abstract fun transformTo(
        v1: Float,
        v2: Float,
        v3: Float,
        a: Float,
        destination: ColorSpace
    ): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    abstract fun packRgb(r: Float, g: Float, b: Float): Long

    /**
     * Two spaces are equal only if they have the same runtime class, the same id and name, and
     * models that ColorModel.valueEquals accepts; the id is checked first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val colorSpace = other as ColorSpace
        return if (id != colorSpace.id) false else name == colorSpace.name && ColorModel.valueEquals(
            model,
            colorSpace.model
        )
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String = "$name (id=$id, model=${ColorModel.describe(model)})"
}
