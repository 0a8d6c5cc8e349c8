/*
 * Moves the given pager instantly, without animation, to page index 3.
 */
package app.norralix

import androidx.compose.foundation.pager.PagerState

class DelayedRefreshCoroutine(private val state: PagerState) {
    suspend fun invoke() {
        state.scrollToPage(3)
    }
}
