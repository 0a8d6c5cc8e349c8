/*
 * Gives the ad source name of the adapter that loaded the ad, or null when the info or that
 * adapter is missing.
 */
package adsdk

import com.google.android.gms.ads.ResponseInfo

/** The response info of a loaded ad, as AdValueListener reads it: the network that served it. */
class ResponseDetails(private val info: ResponseInfo?) {
    fun adSourceName(): String? = info?.loadedAdapterResponseInfo?.adSourceName
}
