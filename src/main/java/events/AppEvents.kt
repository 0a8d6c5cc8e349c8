/*
 * Holds a counter flow that starts at 0 for collectors to watch, and forwards actions to the
 * analytics bus.
 */
package events

import kotlinx.coroutines.flow.MutableStateFlow
import pdf.tasks.UseCaseScope

/** The bus under the name the home screen uses, and the version its file lists refresh on. */
object AppEvents {
    val refreshVersion = MutableStateFlow(0)

    fun post(action: (UseCaseScope) -> Any?) = EventBus.post(action)
}
