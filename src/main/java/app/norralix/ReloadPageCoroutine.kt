/*
 * Observes the Int that PagerStateReader reads with argument 1 and skips repeated values. Each
 * change runs delayedPageCoroutine, which collectLatest cancels if a newer value arrives during
 * its delay.
 */
package app.norralix

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun reloadPageCoroutine(viewModel: PagerState) {
    snapshotFlow(PagerStateReader(viewModel, 1) as () -> Int).distinctUntilChanged().collectLatest(
        ::delayedPageCoroutine
    )
}
