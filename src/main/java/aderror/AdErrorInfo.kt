/*
 * Names the ads SDK's AdError within this package.
 */
package aderror

typealias AdErrorInfo = com.google.android.gms.ads.AdError
