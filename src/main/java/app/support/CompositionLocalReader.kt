/*
 * Turns the currentValueOf extension into a plain two-argument call; reading from a detached node
 * fails inside the library.
 */
package app.support

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** Reads a composition local where a modifier node is attached. */
object CompositionLocalReader {
    fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? =
        node.currentValueOf(local)
}
