package P

import androidx.compose.material3.ColorScheme

/** Bridge: material3's ColorScheme under its obfuscated name; a is primary, as a packed color. */
typealias v_2 = ColorScheme

val ColorScheme.a: Long get() = primary.value.toLong()
