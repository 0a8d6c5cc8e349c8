/*
 * Gives the ad manager a second name in this package; both names denote one class.
 */
package common

typealias HomeAdsFunc = app.ads.loader.AdManager
