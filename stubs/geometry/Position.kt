// Stand-in for Compose's Offset under a made-up name: a position kept as its packed value.
package geometry

@JvmInline
value class Position(val packedValue: Long)
