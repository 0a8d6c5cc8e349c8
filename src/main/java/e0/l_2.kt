package e0

import androidx.compose.ui.Modifier

/** Bridge: Modifier under its obfuscated name; i(other) is then(other). */
typealias l_2 = Modifier

fun Modifier.i(other: Modifier): Modifier = then(other)
