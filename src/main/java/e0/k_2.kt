@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package e0

import androidx.compose.ui.Modifier

/** Bridge: Modifier.Node under its obfuscated name, with the fields the decompiled walks read. */
typealias k_2 = Modifier.Node

/** node */
val Modifier.Node.d: Modifier.Node get() = node

/** isAttached */
val Modifier.Node.T: Boolean get() = isAttached

/** parent */
val Modifier.Node.w: Modifier.Node? get() = parent

/** child */
val Modifier.Node.M: Modifier.Node? get() = child

/** kindSet */
val Modifier.Node.i: Int get() = kindSet

/** aggregateChildKindSet */
val Modifier.Node.v: Int get() = aggregateChildKindSet
