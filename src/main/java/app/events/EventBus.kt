/*
 * Three entry points that forward an action to events.EventBus.post. They differ only in whether
 * the lambda takes the scope as a receiver or as a parameter.
 */
package app.events

import pdf.tasks.UseCaseScope

/** The analytics bus (events.EventBus) under this package's name. */
object EventBus {
    fun post(action: (UseCaseScope) -> Any?) = events.EventBus.post(action)

    fun useCase(action: UseCaseScope.() -> Any?) = events.EventBus.post(action)

    fun runUseCase(action: (UseCaseScope) -> Any?) = events.EventBus.post(action)
}
