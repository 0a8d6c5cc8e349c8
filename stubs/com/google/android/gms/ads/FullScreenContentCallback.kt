// Stand-in for Google Mobile Ads: events of a full-screen (app open, interstitial) ad.
package com.google.android.gms.ads

/**
 * The SDK's callback also has onAdImpression, but it is not declared here, so no impression call
 * reaches it.
 */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdClicked() {}
}
