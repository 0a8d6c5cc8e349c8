/*
 * Walks the configured ad entries in order and picks the request call from the first letter of
 * each entry's type. Every request that yields an ad is handed to adFunc.onLoaded. An error in one
 * entry is printed and the loop moves on to the next.
 */
package app.ads

import app.ads.loader.AdRequests
import app.ads.loader.AppContextHolder
import app.ads2.AdContents
import app.ads2.TypeContent
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the ads of [contents] in turn; a failed request goes on to the next entry.
 */
class AdLoadCoroutine(
    val contents: List<AdContents>,
    val adFunc: AdFunc
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (content in contents) {
            try {
                val adType = content.otherContents.filterIsInstance<TypeContent>().firstOrNull()
                    ?.adType ?: throw IllegalArgumentException("没有配置Type")
                // Matches on the lower-cased first letter: 'o' requests an app open ad, 'i' an
                // interstitial and 'n' an ad view; an empty type string throws
                // NoSuchElementException, which the catch below handles.
                val record = when (adType.lowercase().first()) {
                    'o' -> AdRequests.requestAppOpenAd(AppContextHolder.get(), content, adFunc)
                    'i' -> AdRequests.requestInterstitialAd(AppContextHolder.get(), content, adFunc)
                    'n' -> AdRequests.requestAdView(AppContextHolder.get(), content, adFunc)
                    else -> throw IllegalStateException("不支持的广告位！")
                }
                if (record.ad != null) {
                    adFunc.onLoaded(record)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
