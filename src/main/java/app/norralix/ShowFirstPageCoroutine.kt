package app.norralix

/**
 * Passes index 0. The second and third variants pass 1 and 2.
 */
suspend fun showFirstPageCoroutine(viewModel: I.I_2) {
    viewModel.scrollToPage(0)
}
