package app.pdf

import G.D_2
import I.I_2
import e8.y_2
import I.h
import G.g

class ScrollToPageCoroutine(
    val scrollState: D_2,
    val pagerState: I_2
) : suspend (y_2) -> Unit {

    override suspend fun invoke(scope: y_2) {
        // The page is read once, when this coroutine runs.
        val page = pagerState.h()
        D_2.g(scrollState, page)
    }
}
