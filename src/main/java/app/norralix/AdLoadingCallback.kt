/*
 * Works as a no-argument callback that, per kind, posts an analytics action (28 for kind 0, 27 for
 * kind 1, none otherwise), preloads the loading-dialog ad, and then copies the function held in
 * the first state into the second state.
 */
package app.norralix

import ads.LoadingDialogAdFunc
import analytics.AnalyticsFactory
import common.HomeAdsFunc
import app.main.AnalyticsAction
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

class AdLoadingCallback(
    blockScanPdfDelegate: MutableState<Any?>,
    val adLoadingDialogDelegate: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {

    /**
     * Read-only view of the MutableState passed in; this class only reads it and writes only to
     * adLoadingDialogDelegate.
     */
    val blockScanPdfDelegate: State<Any?> = blockScanPdfDelegate

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val blockScanPdf = blockScanPdfDelegate
                val adLoadingDialog = adLoadingDialogDelegate
                AnalyticsFactory.post(AnalyticsAction(28))
                HomeAdsFunc.preload(LoadingDialogAdFunc.INSTANCE)
                // The stored value must be a function; null or any other type makes this cast
                // throw before the dialog state changes.
                adLoadingDialog.value = blockScanPdf.value as () -> Unit
            }
            1 -> {
                val blockScanPdf = blockScanPdfDelegate
                val adLoadingDialog = adLoadingDialogDelegate
                AnalyticsFactory.post(AnalyticsAction(27))
                HomeAdsFunc.preload(LoadingDialogAdFunc.INSTANCE)
                adLoadingDialog.value = blockScanPdf.value as () -> Unit
            }
            else -> {
                val blockScanPdf = blockScanPdfDelegate
                val adLoadingDialog = adLoadingDialogDelegate
                HomeAdsFunc.preload(LoadingDialogAdFunc.INSTANCE)
                adLoadingDialog.value = blockScanPdf.value as () -> Unit
            }
        }
    }
}
