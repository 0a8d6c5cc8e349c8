/*
 * Names the ads SDK's OnPaidEventListener within this package.
 */
package adsdk

typealias PaidEventListener = com.google.android.gms.ads.OnPaidEventListener
