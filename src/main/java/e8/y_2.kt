package e8

/** Bridge: CoroutineScope under its obfuscated name. */
typealias y_2 = kotlinx.coroutines.CoroutineScope
