/*
 * A click action that writes a page index into the shared MutableIntState and then posts a
 * SelectPageEvent. The kind fixed at construction chooses both the index and the event code, so
 * one instance always selects the same page.
 */
package app.norralix

import events.AppEvents
import androidx.compose.runtime.MutableIntState

class SelectPageLambda(
    val selectPageDelegate: MutableIntState,
    val kind: Int
) : () -> Unit {
    /**
     * Kinds 0 to 2 set their own index as intValue and any other kind uses 3. Event codes run 9, 8, 7,
     * then 10.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            selectPageDelegate.intValue = 0
            AppEvents.post(
                SelectPageEvent(9)
            )
        }
        1 -> {
            selectPageDelegate.intValue = 1
            AppEvents.post(
                SelectPageEvent(8)
            )
        }
        2 -> {
            selectPageDelegate.intValue = 2
            AppEvents.post(
                SelectPageEvent(7)
            )
        }
        else -> {
            selectPageDelegate.intValue = 3
            AppEvents.post(
                SelectPageEvent(10)
            )
        }
    }
}
