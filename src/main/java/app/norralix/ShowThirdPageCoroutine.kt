package app.norralix

import androidx.compose.foundation.pager.PagerState

/**
 * Jumps the pager straight to page 2 without animating.
 */
suspend fun showThirdPageCoroutine(viewModel: PagerState) {
    viewModel.scrollToPage(2)
}
