/*
 * Turns an ad scene name and a string value into analytics calls, with kind choosing the event.
 * Kind 0 treats its argument as UacData, posts a kind-3 copy of itself on the EventBus and reports
 * ad revenue. Every other kind treats its argument as a UseCaseScope and logs one readmanage
 * event.
 */
package app.ads

import app.adhandler.AdHandlerModelNative
import app.ads3.AdEventReporter
import app.ads3.UacData
import events.EventBus
import tracking.EventTracker
import pdf.tasks.UseCaseScope

class ReadmanageClickUseCase(
    val adHandlerModel: AdHandlerModelNative,
    val readmanagexin1Value: String,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(tracker: Any) {
        // Kind 1 logs readmanage_bh, 2 logs readmanage_ddj, 3 logs readmanage_bi and any other
        // value logs readmanage_bg, each with the scene name and value. This numbering differs
        // from ReadmanageEventUseCase, where 0 is bg and 3 falls through to bi.
        when (kind) {
            0 -> {
                val uacData = tracker as UacData
                EventBus.post(ReadmanageClickUseCase(adHandlerModel,readmanagexin1Value,3))
                AdEventReporter.addToCartEvent
                // The revenue is the current value read from the UacData's adFunc at the moment of
                // the call.
                AdEventReporter.logAdRevenue(
                    uacData,
                    uacData.adFunc.current().value
                )
            }
            1 -> EventTracker.logEvent(
                tracker as UseCaseScope, "readmanage_bh", mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ), 4
            )
            2 -> EventTracker.logEvent(
                tracker as UseCaseScope, "readmanage_ddj", mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ), 4
            )
            3 -> EventTracker.logEvent(
                tracker as UseCaseScope, "readmanage_bi", mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ), 4
            )
            else ->EventTracker.logEvent(
                tracker as UseCaseScope, "readmanage_bg", mapOf(
                    Pair("readmanage", adHandlerModel.scene.name),
                    Pair("readmanagexin1", readmanagexin1Value)
                ), 4
            )
        }
    }
}
