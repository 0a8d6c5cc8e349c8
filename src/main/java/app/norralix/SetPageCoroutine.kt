package app.norralix

import I.h

suspend fun setPageCoroutine(page: Int?, viewModel: I.I_2) {
    // A null page does nothing. A page equal to h() is skipped, so no redundant update happens.
    val newPage: Int = page ?: return
    if (viewModel.h() == newPage) return
    viewModel.animateScrollToPage(newPage)
}
