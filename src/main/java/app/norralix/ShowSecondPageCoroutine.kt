package app.norralix

/**
 * Same as showFirstPageCoroutine, but with index 1 instead of 0.
 */
suspend fun showSecondPageCoroutine(viewModel: I.I_2) {
    viewModel.scrollToPage(1)
}
