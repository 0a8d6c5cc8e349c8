/*
 * Observes the Int that PagerStateReader reads with argument 0 and skips repeated values. Each
 * change goes to a PageChangedCollector that wraps onLoaded, and collectLatest cancels any
 * handling still running when a newer value arrives.
 */
package app.norralix

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun loadItemsCoroutine(repository: PagerState, onLoaded: Function1<*, *>) {
    snapshotFlow(PagerStateReader(repository, 0) as () -> Int).distinctUntilChanged().collectLatest(
        PageChangedCollector(
            onLoaded,
            null
        ) as suspend (Int) -> Unit
    )
}
