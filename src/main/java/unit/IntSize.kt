@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

/** Bridge: Compose's IntSize under a made-up name (its constructor takes the packed value). */
typealias IntSize = androidx.compose.ui.unit.IntSize

/** IntSize.toString() of a packed value */
fun androidx.compose.ui.unit.IntSize.Companion.asString(packedValue: Long): String =
    androidx.compose.ui.unit.IntSize(packedValue).toString()

/** The packed value of a boxed IntSize, for Java callers. */
fun packedIntSize(value: Any?): Long = (value as androidx.compose.ui.unit.IntSize).packedValue
