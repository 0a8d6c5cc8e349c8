/*
 * Gives the Google Mobile Ads AdValue, an ad's paid revenue value, a name in this package.
 */
package app.ads.model

typealias AdValue = com.google.android.gms.ads.AdValue
