package D0

/** Bridge: DelegatableNode under its obfuscated name. */
typealias m = androidx.compose.ui.node.DelegatableNode
