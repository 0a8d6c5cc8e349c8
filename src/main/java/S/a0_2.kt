package S

/** Bridge: Compose's MutableState under its obfuscated name. */
typealias a0_2<T> = androidx.compose.runtime.MutableState<T>
