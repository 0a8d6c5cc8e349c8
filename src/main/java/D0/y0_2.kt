package D0

import androidx.compose.ui.node.TraversableNode

/** Bridge: TraversableNode under its obfuscated name; m() is traverseKey. */
typealias y0_2 = TraversableNode

fun TraversableNode.m(): Any = traverseKey
