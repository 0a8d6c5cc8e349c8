package app.ads3

import app.ads.FunctionEntry
import app.ads.model.AdValue

/**
 * Data packet for ad revenue analytics
 */
data class UacData(
    val adValue: AdValue,
    val adId: String,
    val adFunc: FunctionEntry,
    val adFormat: String,
    val adlNetworkType: String
)
