package app.ads

import app.settings.AppPrefs
import pdf.tasks.UseCaseScope

/**
 * Callbacks on an [AdFunc]: kind 0 counts a show, any other kind reports its tba value.
 */
class LogLambda(
    val adFunc: AdFunc,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The stored count is the daily show count plus one, e.g. 7 is stored as 8.
                val count = AppPrefs.dailyFuncCountS + 1
                AppPrefs.getFuncStore().putLong(System.currentTimeMillis(), "t-func-s-time")
                AppPrefs.getFuncStore().putInt(count, "t-func-s")
            }

            else -> {
                // Any kind but 0 needs a UseCaseScope argument and logs the function's tbaValue
                // under readmanage_bf.
                val scope = arg as UseCaseScope
                val tbaValue = adFunc.getInfo().tbaValue
                scope.logEvent("readmanage_bf", mapOf("readmanage" to tbaValue))
            }
        }
    }
}
