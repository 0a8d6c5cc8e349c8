package app.norralix

import androidx.compose.foundation.pager.PagerState

/**
 * Reader mode 0, with every result passed to onLoaded through PageChangedCollector.
 */
suspend fun loadItemsCoroutine(repository: PagerState, onLoaded: Function1<*, *>) {
    h8.l_2.g(
        h8.l_2.h(
            B2.l_2(
                3,
                S.U0_2(
                    PagerStateReader(repository, 0),
                    null
                )
            )
        ),
        PageChangedCollector(
            onLoaded,
            null
        )
    )
}
