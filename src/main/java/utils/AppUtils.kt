/*
 * Forwards the event name and params to UseCaseScope.logEvent, as EventTracker does.
 */
package utils

import pdf.tasks.UseCaseScope

/** UseCaseScope.logEvent in its compiled form with defaults: [mask] marks the arguments left out. */
object AppUtils {
    fun logEvent(scope: UseCaseScope, name: String, params: Map<String, Any?>?, mask: Int) = scope.logEvent(name, params)
}
