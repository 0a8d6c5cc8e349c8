package app.norralix

import androidx.compose.foundation.pager.PagerState

/**
 * Jumps the pager straight to page 0 without animating.
 */
suspend fun showFirstPageCoroutine(viewModel: PagerState) {
    viewModel.scrollToPage(0)
}
