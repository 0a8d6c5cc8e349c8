@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

/** Bridge: the packed value of a boxed Compose Offset, for Java callers. */
fun packedOffset(value: Any?): Long = (value as androidx.compose.ui.geometry.Offset).packedValue
