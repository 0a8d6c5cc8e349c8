/*
 * When invoked, launches SelectPageCoroutine with the pager state and scroll position in the given
 * scope, and returns without waiting for it.
 */
package app.pdf

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerLaunchAction(
    val scrollPosition: Int,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        val selectPage = SelectPageCoroutine(pagerState, scrollPosition, null)
        coroutineScope.launch(block = selectPage as suspend CoroutineScope.() -> Unit)
    }
}
