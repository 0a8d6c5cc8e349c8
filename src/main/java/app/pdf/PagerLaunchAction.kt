package app.pdf

import e8.A_2
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerLaunchAction(
    val scrollPosition: Int,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        // Each call builds a fresh coroutine with the scrollPosition captured at construction.
        val selectPage = SelectPageCoroutine(pagerState, scrollPosition, null)
        A_2.u(coroutineScope, null, null, selectPage, 3)
    }
}
