/*
 * Logs one readmanage analytics event for an open or interstitial ad handler, tagged with the
 * handler's scene name and a caller-supplied string. Kind picks the event name.
 */
package app.ads

import app.adhandler.AdHandlerModelOpenOrInter
import tracking.EventTracker
import pdf.tasks.UseCaseScope

class ReadmanageEventUseCase (
    val adHandlerModel: AdHandlerModelOpenOrInter,
    val readmanagexin1Value: String,
    val kind: Int
) : Function1<UseCaseScope, Unit> {
    override fun invoke(tracker: UseCaseScope) {
        // Kind 0 gives readmanage_bg, 1 gives readmanage_bh, 2 gives readmanage_ddj and any other
        // value gives readmanage_bi. Every branch sends the same two-entry map and the same
        // trailing 4, so only the event name varies.
        when (kind) {
            0 -> EventTracker.logEvent(
                tracker,
                "readmanage_bg",
                mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ),
                4
            )
            1 -> EventTracker.logEvent(
                tracker,
                "readmanage_bh",
                mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ),
                4
            )
            2 -> EventTracker.logEvent(
                tracker,
                "readmanage_ddj",
                mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ),
                4
            )
            else -> EventTracker.logEvent(
                tracker,
                "readmanage_bi",
                mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ),
                4
            )
        }
    }
}
