package I

/** Bridge: PagerScope under its obfuscated name. */
typealias C_2 = androidx.compose.foundation.pager.PagerScope
