package app.norralix

import androidx.compose.foundation.pager.PagerState

/**
 * Jumps the pager straight to page 1 without animating.
 */
suspend fun showSecondPageCoroutine(viewModel: PagerState) {
    viewModel.scrollToPage(1)
}
