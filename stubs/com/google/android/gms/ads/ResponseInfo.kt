// Stand-in for Google Mobile Ads: which ad source (network) served an ad.
package com.google.android.gms.ads

/**
 * Only the serving adapter is kept; the SDK's ResponseInfo also gives the response id and every
 * adapter tried.
 */
class ResponseInfo(val loadedAdapterResponseInfo: AdapterResponseInfo?)

class AdapterResponseInfo(val adSourceName: String)
