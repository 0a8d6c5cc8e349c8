/*
 * Forwards a receiver-style action unchanged to events.EventBus.post, where it runs at once.
 */
package dispatch

import pdf.tasks.UseCaseScope

/** The analytics bus (events.EventBus) under this package's name. */
object EventBus {
    fun useCase(action: UseCaseScope.() -> Any?) = events.EventBus.post(action)
}
