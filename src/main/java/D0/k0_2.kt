@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package D0

/** Bridge: ObserverNodeOwnerScope under its obfuscated name; its companion's e is OnObserveReadsChanged. */
typealias k0_2 = androidx.compose.ui.node.ObserverNodeOwnerScope

/** ObserverNodeOwnerScope.OnObserveReadsChanged */
val androidx.compose.ui.node.ObserverNodeOwnerScope.Companion.e: (androidx.compose.ui.node.ObserverNodeOwnerScope) -> Unit
    get() = OnObserveReadsChanged
