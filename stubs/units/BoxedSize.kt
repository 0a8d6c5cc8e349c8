// Stand-in for Compose's IntSize under a made-up name: a size kept as its packed value.
package units

/**
 * Unlike Compose's IntSize, this stub gives no width or height from the packed value.
 */
@JvmInline
value class BoxedSize(val packedValue: Long)
