package app.pdf

import I.I_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.selectPage(pageSelection: I_2, pageIndex: Int) {
    // Passes the 0-based page index unchanged; the thumbnail label shows page + 1.
    pageSelection.animateScrollToPage(pageIndex)
}
