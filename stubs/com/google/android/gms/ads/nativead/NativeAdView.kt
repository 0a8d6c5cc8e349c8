// Stand-in for Google Mobile Ads: the root view of a native ad. Setting the ad counts one
// impression; a tap on a registered asset view is the ad's click.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.StandInNativeAd

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null

    fun setNativeAd(ad: NativeAd) {
        val standIn = ad as? StandInNativeAd ?: return
        listOf(headlineView, bodyView, callToActionView, iconView, mediaView).forEach {
            it?.setOnClickListener { standIn.clicked() }
        }
        // The impression counts as soon as the ad is set, while the SDK counts it only once the
        // view is seen on screen.
        standIn.shown()
    }
}
