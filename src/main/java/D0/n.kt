/*
 * Walks Compose modifier nodes across layout nodes with a MutableVector as an explicit stack. a
 * pushes the head modifier node of each child layout node, b pops the newest entry, and f reaches
 * a node's layout node. The suppressions give access to Compose-internal members such as
 * _children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package D0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

/** Bridge: DelegatableNodeKt's statics under their obfuscated names. */
object n {
    /** addLayoutNodeChildren: pushes the head node of each child layout node, last child first. */
    @JvmStatic
    fun a(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
        val children = node.requireLayoutNode()._children
        // The children are pushed from last to first, so for children A, B, C the stack ends with
        // A on top, and b returns A first.
        for (index in children.size - 1 downTo 0) {
            stack.add(children[index].nodes.head)
        }
    }

    /** pop: the last node of the stack, or null when there is none. */
    @JvmStatic
    fun b(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)

    /** requireLayoutNode */
    @JvmStatic
    fun f(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}
