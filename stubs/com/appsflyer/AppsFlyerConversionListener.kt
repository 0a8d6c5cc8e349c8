// Stand-in for the AppsFlyer SDK's conversion listener (see AppsFlyerLib): the calls it gets.
package com.appsflyer

/**
 * Only the conversion-data calls are declared; the SDK's listener also has onAppOpenAttribution
 * and onAttributionFailure.
 */
interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?)

    fun onConversionDataFail(errorMessage: String?)
}
