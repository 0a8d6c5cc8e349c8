@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

/** Bridge: Compose's Offset under a made-up name, read from its packed value. */
typealias Offset = androidx.compose.ui.geometry.Offset

/** Offset.y of a packed value */
fun androidx.compose.ui.geometry.Offset.Companion.getY(packedValue: Long): Float =
    androidx.compose.ui.geometry.Offset(packedValue).y

/** Offset.toString() of a packed value */
fun androidx.compose.ui.geometry.Offset.Companion.asString(packedValue: Long): String =
    androidx.compose.ui.geometry.Offset(packedValue).toString()

/** The packed value of a boxed Offset, for Java callers. */
fun packedOffset(value: Any?): Long = (value as androidx.compose.ui.geometry.Offset).packedValue
