/*
 * Passes the blocked check and the error report straight through to SafeCall.
 */
package app.analytics

import app.sdk.safety.SafeCall

/** The Facebook SDK's crash shield under the names AdEventReporter calls. */
object CrashGuard {
    fun isCrashing(o: Any): Boolean = SafeCall.isBlocked(o)

    fun handle(o: Any, e: Throwable) = SafeCall.report(o, e)
}
