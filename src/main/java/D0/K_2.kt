@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package D0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain

/** Bridge: LayoutNode under its obfuscated name; d0 is its node chain, s() its parent. */
typealias K_2 = LayoutNode

val LayoutNode.d0: NodeChain get() = nodes

fun LayoutNode.s(): LayoutNode? = parent

/** head */
val NodeChain.e: Modifier.Node get() = head

/** tail */
val NodeChain.d: Modifier.Node get() = tail
