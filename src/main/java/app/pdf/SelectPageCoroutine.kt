/*
 * Animates the pager to a page. selectPage is the suspend call launched from a thumbnail click.
 * SelectPageCoroutine runs the same call for a given scope and continuation, starting it without
 * interception and returning its result or the suspension marker.
 */
package app.pdf

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun CoroutineScope.selectPage(pageSelection: PagerState, pageIndex: Int) {
    pageSelection.animateScrollToPage(pageIndex)
}

// selectPage as the coroutine body that PagerLaunchAction launches, in its compiled form.
class SelectPageCoroutine(
    val pageSelection: PagerState,
    val pageIndex: Int,
    completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { scope.selectPage(pageSelection, pageIndex) }.startCoroutineUninterceptedOrReturn(completion)
}
