/*
 * Forwards a named event and its parameters to the scope's logEvent.
 */
package app.common

import pdf.tasks.UseCaseScope

/** UseCaseScope.logEvent under this package's name. */
object EventTracker {
    fun track(scope: UseCaseScope, name: String, params: Map<String, Any?>) = scope.logEvent(name, params)
}
