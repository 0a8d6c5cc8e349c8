// Stand-in for the AppsFlyer SDK (its attribution servers can't be had here): the mediation
// platform that served an ad.
package com.appsflyer

/**
 * Only GOOGLE_ADMOB is defined; the SDK's enum lists many more networks.
 */
enum class MediationNetwork {
    GOOGLE_ADMOB
}
