package androidx.lifecycle

/** Bridge: Lifecycle.State under its obfuscated name. */
typealias o_2 = Lifecycle.State

/** isAtLeast(state) */
fun Lifecycle.State.a(state: Lifecycle.State) = isAtLeast(state)
