/*
 * Runs one of two callbacks by kind. Kind 0 handles ad revenue data and returns Unit. Any other
 * kind registers a lifecycle observer inside a DisposableEffect and returns a
 * LifecycleObserverDisposer.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.adhandler.AdHandlerModelOpenOrInter
import app.ads2.AdRequestRecord
import app.ads3.AdEventReporter
import app.ads3.UacData
import app.lifecycle.LifecycleEventLambda
import app.norralix.LifecycleObserverDisposer
import app.norralix.StoragePermissionViewModel
import app.task.TaskRunner

/**
 * Callbacks with three captured values; [kind] selects the body.
 */
class OwnerEffectLambda(
    val ref1: Any?,
    val ref2: Any?,
    val ref3: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val data = arg as UacData
            val adHandlerModel = ref1 as AdHandlerModelOpenOrInter
            val readmanagexin1ValueNew = ref3 as String
            TaskRunner.run(AdHandlerLambda(adHandlerModel, readmanagexin1ValueNew, 3))
            // Logs revenue under ApplyLanguageInter only when the scene type is 6 and the record's
            // function is not a GetTimeStart; otherwise it uses the function name from the data.
            val name = if (adHandlerModel.scene.type == "6" &&
                (ref2 as AdRequestRecord).adFunc !is GetTimeStart
            ) "ApplyLanguageInter"
            else data.adFunc.getInfo().funcName
            AdEventReporter.logAdRevenue(data, name)
            Unit
        }
        else -> {
            arg as DisposableEffectScope
            val owner = ref1 as LifecycleOwner
            val context = ref2 as Context
            val observer = LifecycleEventLambda(1, context, ref3 as StoragePermissionViewModel)
            // The observer is added first, and the disposer built from the same owner and observer
            // is the effect's return value.
            owner.lifecycle.addObserver(observer)
            LifecycleObserverDisposer(owner, observer, 0)
        }
    }
}
