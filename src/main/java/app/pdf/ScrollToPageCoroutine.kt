/*
 * Reads the pager's current page once and jumps the list to that index without animation,
 * suspending until the jump is done.
 */
package app.pdf

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageCoroutine(
    val scrollState: LazyListState,
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val page = pagerState.currentPage
        scrollState.scrollToItem(page)
    }
}
