package node

import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsNode

/** Compose's semantics node with its on-screen bounds, as the current-nodes map holds it. */
internal typealias NodeEntry = SemanticsNodeWithAdjustedBounds

/** semanticsNode */
internal val SemanticsNodeWithAdjustedBounds.node: SemanticsNode
    get() = semanticsNode
