package usecase

import events.EventBus
import pdf.tasks.UseCaseScope

/** Runs an analytics action on the bus (events.EventBus). */
fun useCase(action: UseCaseScope.() -> Any?) = EventBus.post(action)
