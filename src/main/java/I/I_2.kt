package I

import androidx.compose.foundation.pager.PagerState

/** Bridge: PagerState under its obfuscated name; h() is currentPage. */
typealias I_2 = PagerState

fun PagerState.h(): Int = currentPage
