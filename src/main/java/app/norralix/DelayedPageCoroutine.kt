/*
 * Waits 200 milliseconds, then posts a PageShownEvent for the given page.
 */
package app.norralix

import events.AppEvents
import kotlinx.coroutines.delay

suspend fun delayedPageCoroutine(page: Int) {
    delay(200L)
    AppEvents.post(
        PageShownEvent(page)
    )
}
