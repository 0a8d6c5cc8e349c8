/*
 * Forwards full-screen ad events to the lambdas held in an AdResultModel, passing the stored data
 * to each. A shown ad goes to onLoadCallback, a click to onClickCallback, and both a failed show
 * and a dismissal go to onDismissCallback.
 */
package app.adhandler

import app.ads2.AdResultModel

import aderror.AdErrorInfo

import adsdk.FullScreenAdCallback

class AdCallbackAdapter(
    private val callbacks: AdResultModel,
    private val data: Any?,
    private val variant: Int
) : FullScreenAdCallback() {

    override fun onAdShown() {
        if (variant != 0) {
            callbacks.onLoadCallback.invoke(data)
        } else {
            callbacks.onLoadCallback.invoke(data)
        }
    }

    /**
     * A failed show ends in the same dismiss callback as a normal close, so the caller gets one
     * ending for both cases.
     */
    override fun onAdFailedToShow(loadAdError: AdErrorInfo) {
        if (variant != 0) {
            callbacks.onDismissCallback.invoke(data)
        } else {
            callbacks.onDismissCallback.invoke(data)
        }
    }

    override fun onAdDismissed() {
        if (variant != 0) {
            callbacks.onDismissCallback.invoke(data)
        } else {
            callbacks.onDismissCallback.invoke(data)
        }
    }

    override fun onAdClicked() {
        if (variant != 0) {
            callbacks.onClickCallback.invoke(data)
        } else {
            callbacks.onClickCallback.invoke(data)
        }
    }
}
