// Stand-in for Google Mobile Ads: an interstitial ad (loaded as the SDK's own ea, see StandInAds).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.StandInAds
import com.google.android.gms.internal.ads.ea

/**
 * The SDK's InterstitialAd also has getAdUnitId, getResponseInfo and setImmersiveMode, which are
 * not declared here.
 */
abstract class InterstitialAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            StandInAds.load(adUnitId, callback::onAdFailedToLoad) { callback.onAdLoaded(ea(adUnitId)) }
        }
    }
}
