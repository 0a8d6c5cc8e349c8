// Stand-in for Google Mobile Ads: a native ad's assets (see StandInNativeAd).
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

/**
 * The SDK's NativeAd also gives the advertiser, price, store, star rating, images and destroy(),
 * which are not declared here.
 */
abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract val responseInfo: ResponseInfo?

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
