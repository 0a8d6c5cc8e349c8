package S

/** Bridge: Compose's Applier under its obfuscated name. */
typealias e_2 = androidx.compose.runtime.Applier<*>
