/*
 * Both entry points forward the event name and params to UseCaseScope.logEvent.
 */
package tracking

import pdf.tasks.UseCaseScope

/** UseCaseScope.logEvent in its compiled form with defaults: [mask] marks the arguments left out. */
object EventTracker {
    /**
     * Passes on the name and params only.
     */
    fun logEvent(scope: UseCaseScope, name: String, params: Map<String, Any?>?, mask: Int) = scope.logEvent(name, params)
}

/** UseCaseScope.logEvent under this package's name. */
fun UseCaseScope.track(action: String, params: Map<String, Any?>) = logEvent(action, params)
