/*
 * Wraps a layout node's inner coordinator for Java callers, and of is the only way to create one.
 * i copies the packed size once at construction, so it does not follow later measurement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package D0

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator

/**
 * Bridge for Java callers: a layout node's inner NodeCoordinator under its obfuscated name, with
 * its tail node (H0), packed size (i) and the root position of a local offset (E).
 */
class x_2 private constructor(private val coordinator: NodeCoordinator) {
    fun H0(): Modifier.Node = coordinator.tail

    @JvmField
    val i: Long = coordinator.size.packedValue

    /**
     * The Long is unpacked into an Offset, mapped to root coordinates, and packed again.
     */
    fun E(relativeToLocal: Long): Long = coordinator.localToRoot(Offset(relativeToLocal)).packedValue

    companion object {
        @JvmStatic
        fun of(layoutNode: LayoutNode): x_2 = x_2(layoutNode.innerCoordinator)
    }
}
