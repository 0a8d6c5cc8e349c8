package u1

/** Bridge: Compose's AnnotatedString (a CharSequence) under its obfuscated name. */
typealias e_2 = androidx.compose.ui.text.AnnotatedString
