/*
 * Each mode posts its own fixed numbered Event on the EventBus and then launches, in the given
 * scope, a coroutine that receives the pager state.
 */
package app.norralix

import androidx.compose.foundation.pager.PagerState
import app.events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerScrollAction(private val mode: Int, private val pagerState: PagerState, private val scope: CoroutineScope) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> { EventBus.post(Event(6)); scope.launch(block = ShowFirstPageCoroutine(pagerState, null)) }
            1 -> { EventBus.post(Event(5)); scope.launch(block = ShowSecondPageCoroutine(pagerState, null)) }
            2 -> { EventBus.post(Event(1)); scope.launch(block = ShowThirdPageCoroutine(pagerState, null)) }
            else -> { EventBus.post(Event(0)); scope.launch(block = DelayedRefreshCoroutine(pagerState, null)) }
        }
        // Returns as soon as the coroutine is launched, without waiting for it to finish.
        return Unit
    }
}
