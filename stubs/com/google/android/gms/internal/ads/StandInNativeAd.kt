// Stand-in for Google Mobile Ads: a loaded native ad with placeholder assets (plain colours for
// the icon and the picture). NativeAdView reports its impression (with the paid event) and clicks.
package com.google.android.gms.internal.ads

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.MediaContent
import com.google.android.gms.ads.nativead.NativeAd

class StandInNativeAd(adUnitId: String, private val listener: AdListener) : NativeAd() {
    override val headline = "Sample ad"
    override val body = "A placeholder ad from $adUnitId"
    override val callToAction = "Open"
    override val icon: Image = object : Image() {
        override val drawable: Drawable = ColorDrawable(0xFFFF9800.toInt())
    }
    override val mediaContent: MediaContent = object : MediaContent {
        override val mainImage: Drawable = ColorDrawable(0xFF607D8B.toInt())
    }
    override val responseInfo: ResponseInfo = StandInAds.responseInfo()
    private var paidListener: OnPaidEventListener? = null
    private var impressed = false

    override fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    fun shown() {
        if (impressed) return
        impressed = true
        listener.onAdImpression()
        paidListener?.onPaidEvent(StandInAds.paidValue())
    }

    fun clicked() = listener.onAdClicked()
}
