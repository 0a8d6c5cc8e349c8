/*
 * Sends an OkHttp request with bounded retries. A try fails on an IOException or on a response for
 * which AnalyticsAction(5) does not return true; any other exception ends the call at once.
 */
package app.ads.loader

import app.main.AnalyticsAction
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends [request] up to [attempts] times, running [onRetry] and waiting [retryDelayMs] after each
 * failed try. A response outside 2xx is a failure; the last failure is thrown, so the caller can
 * keep what it sent. [onDone] runs after a successful send.
 */
suspend fun OkHttpClient.executeWithRetry(
    request: Request,
    attempts: Int,
    onRetry: () -> Unit,
    retryDelayMs: Long,
    onDone: () -> Unit,
) {
    var left = attempts
    while (true) {
        try {
            // use closes the response even when the check throws.
            newCall(request).execute().use { response ->
                if (AnalyticsAction(5).invoke(response) != true) throw IOException("HTTP ${response.code}")
            }
            onDone()
            return
        } catch (e: IOException) {
            // With attempts 3, the first two failures each run onRetry and a wait, and the third
            // failure is rethrown; with attempts 0 or 1, the first failure is rethrown.
            if (--left <= 0) throw e
            onRetry()
            delay(retryDelayMs)
        }
    }
}
