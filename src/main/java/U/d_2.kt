@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package U

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** Bridge: MutableVector (of modifier nodes, the only use) under its obfuscated name. */
typealias d_2 = MutableVector<Modifier.Node>

fun d_2(content: Array<Modifier.Node?>): MutableVector<Modifier.Node> = MutableVector(content, 0)

/** add(element) */
fun <T> MutableVector<T>.b(element: T) = add(element)

/** isNotEmpty() */
fun <T> MutableVector<T>.o(): Boolean = isNotEmpty()

/** removeAt(index) */
fun <T> MutableVector<T>.q(index: Int): T = removeAt(index)

/** size */
val <T> MutableVector<T>.i: Int get() = size
