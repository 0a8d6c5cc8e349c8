@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

/** Bridge: the packed value of a boxed Compose IntSize, for Java callers. */
fun packedIntSize(value: Any?): Long = (value as androidx.compose.ui.unit.IntSize).packedValue
