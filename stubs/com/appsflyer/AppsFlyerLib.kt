// Stand-in for the AppsFlyer SDK: its servers can't be had here, so the ad revenue it is given is
// kept in loggedAdRevenue, and the conversion data that start() answers to the listener given to
// init() comes from the system property "reamadgea.af_status" (the install's af_status, "Organic" or
// "Non-organic"); without it the listener gets the failure. The answer comes at once, on the
// caller's thread.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    val loggedAdRevenue = mutableListOf<Pair<AFAdRevenueData, Map<String, Any>?>>()
    private var conversionListener: AppsFlyerConversionListener? = null

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.conversionListener = conversionListener
        return this
    }

    fun start(context: Context) {
        val status = System.getProperty("reamadgea.af_status")
        // Only af_status is in the map, while the SDK's conversion data also carries keys such as
        // is_first_launch and media_source.
        if (status != null) conversionListener?.onConversionDataSuccess(mutableMapOf("af_status" to status))
        else conversionListener?.onConversionDataFail("No conversion data")
    }

    fun logAdRevenue(adRevenueData: AFAdRevenueData, additionalParameters: Map<String, Any>?) {
        synchronized(loggedAdRevenue) { loggedAdRevenue += adRevenueData to additionalParameters }
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
