package text

/** Compose's AnnotatedString, as the translation support wraps plain text in it. */
typealias TextContent = androidx.compose.ui.text.AnnotatedString
