// Stand-in for the Mobile Ads SDK's internal logger (not rebuilt here): messages go to the log.
package app.ads.util

import android.util.Log

object AdsLog {
    fun log(message: String) {
        Log.w("Ads", message)
    }
}
