package app.pdf

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import e8.y_2

class ScrollToPageCoroutine(
    val scrollState: LazyListState,
    val pagerState: PagerState
) : suspend (y_2) -> Unit {

    override suspend fun invoke(scope: y_2) {
        // The page is read once, when this coroutine runs.
        val page = pagerState.currentPage
        scrollState.scrollToItem(page)
    }
}
