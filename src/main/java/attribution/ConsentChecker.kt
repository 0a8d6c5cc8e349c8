/*
 * Reads the consent flag from ConsentReader inside a cancellable coroutine bounded by a
 * five-second timeout, answering false when the read throws or the timeout expires.
 */
package attribution

import android.content.Context

import app.consent.ConsentReader

import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object ConsentChecker {
    // Reads the flag within 5 seconds; false on timeout or failure
    suspend fun hasConsent(context: Context): Boolean = withTimeoutOrNull(5.seconds) {
        suspendCancellableCoroutine<Boolean> { cont ->
            val isGranted = try {
                val ds = ConsentReader.read(context)
                ds.granted
            } catch (e: Exception) {
                false
            }

            // Resumes exactly once, with the read result or false, so the coroutine never stays
            // suspended.
            cont.resume(isGranted)
        }

    } ?: false

}
