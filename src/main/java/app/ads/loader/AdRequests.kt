/*
 * Turns the SDK's callback-based loads for app-open, interstitial and native ads into suspending
 * calls through request, which resumes with the loaded ad or a failure and may time out. Each ad
 * is wrapped in an AdResultModel inside an AdRequestRecord that is tied to its placement and
 * content unit. For native ads, the listener and the paid-event hook reach the model after it has
 * been created.
 */
package app.ads.loader

import adsdk.ResponseDetails
import android.content.Context
import app.ads.FunctionEntry
import app.ads2.AdContents
import app.ads2.AdRequestRecord
import app.ads2.AdResultModel
import app.ads2.TimeoutCount
import app.ads3.UacData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Loads one ad unit through the ads SDK (on the main thread) and wraps it in the record that the
 * placement caches. A failed load throws, so AdLoadCoroutine goes on to the next unit.
 */
object AdRequests {

    /**
     * request returns the loaded AppOpenAd as Any, and the record's model holds it.
     */
    suspend fun requestAppOpenAd(context: Context, content: AdContents, adFunc: FunctionEntry) =
        AdRequestRecord(adFunc, content, AdResultModel(request(content) { done ->
            AppOpenAd.load(context, content.id, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) = done(Result.success(ad))
                // Load errors go through failure, so every format fails with the same kind of
                // exception.
                override fun onAdFailedToLoad(error: LoadAdError) = done(failure(error))
            })
        }))

    suspend fun requestInterstitialAd(context: Context, content: AdContents, adFunc: FunctionEntry) =
        AdRequestRecord(adFunc, content, AdResultModel(request(content) { done ->
            InterstitialAd.load(context, content.id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = done(Result.success(ad))
                override fun onAdFailedToLoad(error: LoadAdError) = done(failure(error))
            })
        }))

    /** A native ad: its impression, click and paid event go to the callbacks the show wires. */
    suspend fun requestAdView(context: Context, content: AdContents, adFunc: FunctionEntry): AdRequestRecord {
        // The listener is built before the model exists, so model is lateinit; the listener's
        // callbacks read it when they fire, not when they are built.
        lateinit var model: AdResultModel
        // Only forNativeAd passes a success, so the cast to NativeAd below holds whenever request
        // returns.
        val ad = request(content) { done ->
            AdLoader.Builder(context, content.id)
                .forNativeAd { done(Result.success(it)) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) = done(failure(error))
                    override fun onAdImpression() = model.onLoadCallback(model.data)
                    // Clicks, like impressions, hand model.data to the model's own callback.
                    override fun onAdClicked() = model.onClickCallback(model.data)
                })
                .build().loadAd(AdRequest.Builder().build())
        } as NativeAd
        model = AdResultModel(ad)
        // Each paid event reports the ad value with the unit id, the placement, the format tag "n"
        // and the serving network, which is blank when the network is unknown.
        ad.setOnPaidEventListener { value ->
            val source = ResponseDetails(ad.responseInfo).adSourceName() ?: ""
            model.onShowCallback(UacData(value, content.id, adFunc, "n", source))
        }
        return AdRequestRecord(adFunc, content, model)
    }

    /**
     * The SDK error is flattened into an exception message; for example, code 2 with message "x"
     * becomes "2: x".
     */
    private fun failure(error: LoadAdError) =
        Result.failure<Any>(IllegalStateException("${error.code}: ${error.message}"))

    /** Waits for the SDK's answer, at most the unit's TimeoutCount seconds when it has one. */
    private suspend fun request(content: AdContents, load: ((Result<Any>) -> Unit) -> Unit): Any {
        // The timeout comes from the first TimeoutCount among the unit's other contents; when
        // there is none, or its value is zero or negative, the wait has no limit.
        val seconds = content.otherContents.filterIsInstance<TimeoutCount>().firstOrNull()?.seconds ?: 0
        // load receives a callback that resumes the suspended caller with the SDK's result,
        // whether success or failure.
        val answer: suspend () -> Any = { suspendCancellableCoroutine { cont -> load { cont.resumeWith(it) } } }
        // For example, 5 seconds waits up to 5000 ms, after which withTimeout throws
        // TimeoutCancellationException and the wait ends.
        return if (seconds > 0) withTimeout(seconds * 1000L) { answer() } else answer()
    }
}
