package app.norralix

/**
 * Same as showFirstPageCoroutine, but with index 2 instead of 0.
 */
suspend fun showThirdPageCoroutine(viewModel: I.I_2) {
    viewModel.scrollToPage(2)
}
