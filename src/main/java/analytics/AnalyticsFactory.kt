/*
 * Forwards each action that takes a UseCaseScope to EventBus.post unchanged.
 */
package analytics

import events.EventBus
import pdf.tasks.UseCaseScope

/** The analytics bus (events.EventBus) under this package's name. */
object AnalyticsFactory {
    fun post(action: (UseCaseScope) -> Any?) = EventBus.post(action)
}
