/*
 * mask is never read; name and params go to the scope's logEvent exactly as given.
 */
package analytics

import pdf.tasks.UseCaseScope

/** UseCaseScope.logEvent in its compiled form with defaults: [mask] marks the arguments left out. */
object EventTracker {
    @JvmStatic
    fun track(scope: UseCaseScope, name: String, params: Map<String, Any?>?, mask: Int) = scope.logEvent(name, params)
}
