// Stand-in for an internal class of the Mobile Ads SDK (not rebuilt here): the native-ad engine
// whose custom-gesture click the app's code forwards, with the members that code reaches.
package com.google.android.gms.internal.ads

import android.view.View
import android.widget.ImageView

class nk(
    /** The delegate that reports the click. */
    @JvmField val l: ClickDelegate,
) {
    /** The ad view the native ad is shown in, once attached. */
    @JvmField
    var u: AdViewHolder? = null

    /** The scale type of the ad's media view. */
    fun j(): ImageView.ScaleType? = null

    interface AdViewHolder {
        fun b(): View?
        fun l(): Map<String, View>?
        fun m(): Map<String, View>?
    }

    fun interface ClickDelegate {
        fun u(
            view: View,
            adView: View?,
            assets: Map<String, View>?,
            clickables: Map<String, View>?,
            customGesture: Boolean,
            scaleType: ImageView.ScaleType?,
            source: Int,
        )
    }
}
