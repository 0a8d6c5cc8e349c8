package D0

/** Bridge: ObserverModifierNode under its obfuscated name. */
typealias j0_2 = androidx.compose.ui.node.ObserverModifierNode
