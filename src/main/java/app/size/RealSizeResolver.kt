/*
 * Resolves every request to Size.ORIGINAL_SIZE, and equality and hash follow that fixed size, so
 * any two instances compare equal.
 */
package app.size

internal class RealSizeResolver : SizeResolver {

    internal val size = Size.ORIGINAL_SIZE

    override suspend fun resolveSize(): Size {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSizeResolver) return false
        return size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }

}
