package app.norralix

import I.I_2

/**
 * Each invoke passes the same held state together with the fixed value 3.
 */
class DelayedRefreshCoroutine(private val state: I_2) {
    suspend fun invoke() {
        state.scrollToPage(3)
    }
}
