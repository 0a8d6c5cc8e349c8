// Stand-in for Google Mobile Ads: why a load or a show failed.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)

/**
 * No response info is kept, unlike the SDK's LoadAdError, which gives getResponseInfo().
 */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
