// Stand-in for the Mobile Ads SDK's interstitial ad class (its obfuscated name, as the app casts
// to it): d is the ad unit id, c.getResponseInfo() the response info.
package com.google.android.gms.internal.ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd

class ea(@JvmField val d: String) : InterstitialAd() {
    @JvmField
    val c: Response? = Response(StandInAds.responseInfo())
    private val ad = StandInFullScreenAd(d)

    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        ad.callback = callback
    }

    override fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        ad.paidListener = listener
    }

    override fun show(activity: Activity) = ad.show(activity)

    class Response(private val info: ResponseInfo) {
        fun getResponseInfo(): ResponseInfo = info
    }
}
