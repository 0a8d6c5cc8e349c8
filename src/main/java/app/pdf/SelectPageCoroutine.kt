package app.pdf

import I.I_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun CoroutineScope.selectPage(pageSelection: I_2, pageIndex: Int) {
    // Passes the 0-based page index unchanged; the thumbnail label shows page + 1.
    pageSelection.animateScrollToPage(pageIndex)
}

// selectPage as the coroutine body that PagerLaunchAction launches, in its compiled form.
class SelectPageCoroutine(
    val pageSelection: I_2,
    val pageIndex: Int,
    completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { scope.selectPage(pageSelection, pageIndex) }.startCoroutineUninterceptedOrReturn(completion)
}
