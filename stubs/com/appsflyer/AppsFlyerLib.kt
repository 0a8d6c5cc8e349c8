// Stand-in for the AppsFlyer SDK: its servers can't be had here, so the ad revenue it is given is
// kept in loggedAdRevenue.
package com.appsflyer

class AppsFlyerLib private constructor() {
    val loggedAdRevenue = mutableListOf<Pair<AFAdRevenueData, Map<String, Any>?>>()

    fun logAdRevenue(adRevenueData: AFAdRevenueData, additionalParameters: Map<String, Any>?) {
        synchronized(loggedAdRevenue) { loggedAdRevenue += adRevenueData to additionalParameters }
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
