/*
 * Runs one of several one-argument callbacks picked by kind, each casting the captured value, and
 * for some kinds the argument, to the type its branch expects. Branches update daily counters in
 * AppPrefs, log events through a UseCaseScope argument, or call into an ad handler, an activity or
 * a Compose int state.
 */
package app.ads

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableIntState
import app.adhandler.AdHandlerModelNative
import app.adhandler.AdHandlerModelOpenOrInter
import app.ads2.AdRequestRecord
import app.ads3.LimitedClickData
import app.norralix.StoragePermissionViewModel
import app.scan.ScanFileData
import app.settings.AppPrefs
import pdf.tasks.UseCaseScope
import ppsa.vee.reamadgea.ui.pdf.PdfRenderActivity

/**
 * One-argument callbacks; [kind] selects the body and [ref1] holds the captured value.
 */
class AdActionLambda(
    val kind: Int,
    val ref1: Any?
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Only the cast runs, so a captured value of another type throws
                // ClassCastException and nothing else happens.
                ref1 as AdHandlerModelNative
            }
            1 -> {
                // Reads the stored daily count and writes it back plus one together with the
                // current time; for example, a stored 3 becomes 4.
                val count = AppPrefs.dailyFuncCountS + 1
                AppPrefs.getFuncStore().putLong(System.currentTimeMillis(), "t-func-s-time")
                AppPrefs.getFuncStore().putInt(count, "t-func-s")
                ref1 as AdRequestRecord
            }
            2 -> (ref1 as AdHandlerModelOpenOrInter).onClose.invoke(null)
            3 -> {
                val scope = arg as UseCaseScope
                val data = ref1 as LimitedClickData
                scope.logEvent(data.facebookEvent)
            }
            4 -> {
                val scope = arg as UseCaseScope
                val scanData = ref1 as ScanFileData
                // Each known file type sends readmanage_an with its own readmanage code; a PDF
                // also sends readmanage_pdd, and an unknown type logs nothing.
                when (scanData.type) {
                    "typeDoc" ->
                        scope.logEvent("readmanage_an", mapOf("readmanage" to "8", "readmanageA" to "1"))
                    "typePdf" -> {
                        scope.logEvent("readmanage_an", mapOf("readmanage" to "5", "readmanageA" to "1"))
                        scope.logEvent("readmanage_pdd")
                    }
                    "typePpt" ->
                        scope.logEvent("readmanage_an", mapOf("readmanage" to "6", "readmanageA" to "1"))
                    "typeExcel" ->
                        scope.logEvent("readmanage_an", mapOf("readmanage" to "7", "readmanageA" to "1"))
                    else -> {
                    }
                }
            }
            5 -> {
                val scope = arg as UseCaseScope
                val vm = ref1 as StoragePermissionViewModel
                // Reports 1 when the scan count is zero and 2 for any other value, and passes true
                // as the third logEvent argument.
                val actionLog = if (vm.scanCountState.value == 0) "1" else "2"
                scope.logEvent("readmanage_sqcg", mapOf("readmanage" to actionLog), true)
            }
            6 -> {
                // The argument is only cast to OnBackPressedCallback; the activity handles the
                // back press itself.
                arg as OnBackPressedCallback
                (ref1 as PdfRenderActivity).handleBack()
            }
            else -> {
                // sets the current page index
                val pageIndex = arg as Int
                (ref1 as MutableIntState).intValue = pageIndex
            }
        }
    }
}
