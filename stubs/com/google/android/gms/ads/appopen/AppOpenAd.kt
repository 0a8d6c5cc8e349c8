// Stand-in for Google Mobile Ads: an app-open ad (loaded as the SDK's own b6_2, see StandInAds).
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.StandInAds
import com.google.android.gms.internal.ads.b6_2

/**
 * The SDK's AppOpenAd also has getAdUnitId, getResponseInfo and setImmersiveMode, which are not
 * declared here.
 */
abstract class AppOpenAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            StandInAds.load(adUnitId, callback::onAdFailedToLoad) { callback.onAdLoaded(b6_2(adUnitId)) }
        }
    }
}
