package app.norralix

import androidx.compose.foundation.pager.PagerState

suspend fun setPageCoroutine(page: Int?, viewModel: PagerState) {
    // A null page does nothing. The current page is skipped, so no redundant update happens.
    val newPage: Int = page ?: return
    if (viewModel.currentPage == newPage) return
    viewModel.animateScrollToPage(newPage)
}
