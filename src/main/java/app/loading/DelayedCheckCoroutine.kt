package app.loading

import app.ads.LoadingFunc
import app.ads.loader.AdRequestHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * onDone is cancelled after at least 1 second. Polling runs every 250 ms, and a null session skips
 * it.
 */
suspend fun runDelayedCheck(onDone: Job) {
    var session: Job? = AdRequestHelper.loadOrWait(LoadingFunc)
    delay(1000L)
    // Wait while the loading ad has no result and its load job is still active
    while (LoadingFunc.channel?.resultModel == null && session != null && session.isActive) {
        delay(250L)
    }
    onDone.cancel(null)
}
