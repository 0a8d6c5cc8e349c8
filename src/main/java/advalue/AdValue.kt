/*
 * Makes the Mobile Ads SDK's ad revenue value type usable under this package's name.
 */
package advalue

typealias AdValue = com.google.android.gms.ads.AdValue
