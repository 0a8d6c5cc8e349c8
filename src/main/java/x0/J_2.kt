package x0

/** Bridge: PointerInputScope under its obfuscated name. */
typealias J_2 = androidx.compose.ui.input.pointer.PointerInputScope
