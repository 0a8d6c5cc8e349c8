@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package D0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode

/** Bridge: DelegatingNode under its obfuscated name; V is its first delegate. */
typealias o_2 = DelegatingNode

val DelegatingNode.V: Modifier.Node? get() = delegate
