package W7

/** Bridge: kotlin.jvm.functions.Function4 under its obfuscated name (the itemContent of lazy items). */
typealias m = Function4<Any?, Any?, Any?, Any?, Any?>
