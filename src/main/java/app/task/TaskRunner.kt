/*
 * Hands the action to events.EventBus.post and returns whatever post returns.
 */
package app.task

import pdf.tasks.UseCaseScope

/** Runs an analytics action on the event bus (events.EventBus.post). */
object TaskRunner {
    fun run(action: (UseCaseScope) -> Any?) = events.EventBus.post(action)
}
