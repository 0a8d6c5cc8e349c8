// Stand-in for Google Mobile Ads: loads native ads (see StandInAds for how).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.StandInAds
import com.google.android.gms.internal.ads.StandInNativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener
) {
    /**
     * The request is not read here; the SDK sends its targeting with the load.
     */
    fun loadAd(request: AdRequest) {
        StandInAds.load(adUnitId, listener::onAdFailedToLoad) {
            onLoaded?.onNativeAdLoaded(StandInNativeAd(adUnitId, listener))
        }
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener = object : AdListener() {}

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(adUnitId, onLoaded, listener)
    }
}
