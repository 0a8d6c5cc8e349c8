/*
 * Forwards the SDK's three full-screen callbacks to short open methods that do nothing by default,
 * so a subclass overrides only the events it needs.
 */
package adsdk

import aderror.AdErrorInfo
import com.google.android.gms.ads.FullScreenContentCallback

/** The SDK's FullScreenContentCallback under the short names that AdCallbackAdapter overrides. */
abstract class FullScreenAdCallback : FullScreenContentCallback() {
    open fun onAdShown() {}
    open fun onAdFailedToShow(loadAdError: AdErrorInfo) {}
    open fun onAdDismissed() {}

    override fun onAdShowedFullScreenContent() = onAdShown()
    /**
     * The SDK's AdError is passed through unchanged.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdErrorInfo) = onAdFailedToShow(error)
    override fun onAdDismissedFullScreenContent() = onAdDismissed()
}
