package app.norralix

import events.AppEvents

/**
 * The event carries page unchanged and is posted only after the suspending call with 200 returns.
 */
suspend fun delayedPageCoroutine(page: Int) {
    e8.A_2.h(200L)
    AppEvents.post(
        PageShownEvent(page)
    )
}
