package app.norralix

import events.AppEvents
import S.h

class SelectPageLambda(
    val selectPageDelegate: S.f0_2,
    val kind: Int
) : () -> Unit {
    /**
     * Kinds 0 to 2 pass their own index to h and any other kind uses 3. Event codes run 9, 8, 7,
     * then 10.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            selectPageDelegate.h(0)
            AppEvents.post(
                SelectPageEvent(9)
            )
        }
        1 -> {
            selectPageDelegate.h(1)
            AppEvents.post(
                SelectPageEvent(8)
            )
        }
        2 -> {
            selectPageDelegate.h(2)
            AppEvents.post(
                SelectPageEvent(7)
            )
        }
        else -> {
            selectPageDelegate.h(3)
            AppEvents.post(
                SelectPageEvent(10)
            )
        }
    }
}
