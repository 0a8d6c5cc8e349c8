package D0

/** Bridge: TraversableNode.Companion.TraverseDescendantsAction under its obfuscated name. */
typealias x0_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
