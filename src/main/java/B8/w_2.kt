package B8

import okio.Path

/** Bridge: okio's Path under its obfuscated name. */
typealias w_2 = Path

/** name */
fun Path.b(): String = name
