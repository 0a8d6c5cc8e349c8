package app.norralix

import androidx.compose.foundation.pager.PagerState

/**
 * Same pipeline as loadItemsCoroutine but with reader mode 1, and every value goes to
 * delayedPageCoroutine.
 */
suspend fun reloadPageCoroutine(viewModel: PagerState) {
    h8.l_2.g(
        h8.l_2.h(
            B2.l_2(
                3,
                S.U0_2(
                    PagerStateReader(viewModel, 1),
                    null
                )
            )
        ),
        ::delayedPageCoroutine
    )
}
