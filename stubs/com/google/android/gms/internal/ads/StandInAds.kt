// Stand-in for Google Mobile Ads (the ads SDK is not rebuilt): every load answers on the main
// thread after a short delay with a placeholder ad, or with an error while a test has set
// failLoads. Each impression is paid the same small amount.
package com.google.android.gms.internal.ads

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo

object StandInAds {
    var loadDelayMillis = 300L
    var failLoads = false
    var paidValueMicros = 1_500L

    /** How many loads were asked for, per ad unit. */
    val loads = mutableMapOf<String, Int>()

    fun load(adUnitId: String, onFailed: (LoadAdError) -> Unit, onLoaded: () -> Unit) {
        loads[adUnitId] = (loads[adUnitId] ?: 0) + 1
        Handler(Looper.getMainLooper()).postDelayed({
            if (failLoads) onFailed(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
            else onLoaded()
        }, loadDelayMillis)
    }

    fun paidValue() = AdValue(1, "USD", paidValueMicros)

    fun responseInfo() = ResponseInfo(AdapterResponseInfo("Stand-in network"))
}
