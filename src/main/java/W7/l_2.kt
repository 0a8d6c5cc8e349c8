package W7

/** Bridge: kotlin.jvm.functions.Function3 under its obfuscated name (a composable slot such as RowScope.() -> Unit). */
typealias l_2 = Function3<Any?, Any?, Any?, Any?>
