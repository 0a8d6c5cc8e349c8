package app.norralix

/**
 * Same pipeline as loadItemsCoroutine but with reader mode 1, and every value goes to
 * delayedPageCoroutine.
 */
suspend fun reloadPageCoroutine(viewModel: I.I_2) {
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
