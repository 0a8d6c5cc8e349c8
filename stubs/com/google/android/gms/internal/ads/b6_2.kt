// Stand-in for the Mobile Ads SDK's app-open ad class (its obfuscated name, as the app casts to
// it): b is the ad unit id, a.b() the response info.
package com.google.android.gms.internal.ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd

class b6_2(@JvmField val b: String) : AppOpenAd() {
    @JvmField
    val a = Response(StandInAds.responseInfo())
    private val ad = StandInFullScreenAd(b)

    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        ad.callback = callback
    }

    override fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        ad.paidListener = listener
    }

    override fun show(activity: Activity) = ad.show(activity)

    class Response(private val info: ResponseInfo) {
        fun b(): ResponseInfo = info
    }
}
