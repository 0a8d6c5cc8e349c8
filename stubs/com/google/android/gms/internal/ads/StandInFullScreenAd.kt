// Stand-in for Google Mobile Ads: what an app-open and an interstitial ad share. show() opens the
// placeholder AdActivity, which reports shown (with the paid event), clicked and dismissed here.
package com.google.android.gms.internal.ads

import android.app.Activity
import android.content.Intent
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

class StandInFullScreenAd(val adUnitId: String) {
    var callback: FullScreenContentCallback? = null
    var paidListener: OnPaidEventListener? = null

    fun show(activity: Activity) {
        AdActivity.showing = this
        activity.startActivity(Intent(activity, AdActivity::class.java))
    }

    fun shown() {
        callback?.onAdShowedFullScreenContent()
        paidListener?.onPaidEvent(StandInAds.paidValue())
    }

    fun clicked() {
        callback?.onAdClicked()
    }

    fun dismissed() {
        callback?.onAdDismissedFullScreenContent()
    }
}
