// Stand-in for Google Mobile Ads: events of a native ad (load failure, impression, click).
package com.google.android.gms.ads

/**
 * The SDK's AdListener also has onAdLoaded, onAdOpened and onAdClosed, but they are not declared
 * here, so subclasses get no such calls.
 */
abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}
