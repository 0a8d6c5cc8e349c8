package I

/** Bridge: the pager state (DefaultPagerState) under its obfuscated name, typed as PagerState. */
typealias e_2 = androidx.compose.foundation.pager.PagerState
