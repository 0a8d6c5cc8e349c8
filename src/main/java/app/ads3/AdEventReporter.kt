/*
 * Reports ad-related analytics events to several sinks. logFacebookEvent sends one of the preset
 * click descriptors through the event bus and the event logger. logAdRevenue takes one paid
 * impression, converts its micro-unit value, and sends it to a use case (as domain data and a
 * tracked event), to the event logger and to AppsFlyer. It also keeps a running revenue total in
 * the func store under "t-ad-revenue". Once that total reaches the threshold, it is reset and
 * reported as summed events, an optional install-window event and a logged purchase.
 */
package app.ads3

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import app.ads.AdActionLambda
import app.ads.loader.AppContextHolder
import androidx.core.os.bundleOf
import app.ads.loader.StrictModes
import app.analytics.CrashGuard
import app.analytics.EventLogger
import app.config.FunaConfig
import app.config.RemoteConfigLoader
import app.events.EventBus
import jsonparams.EventParams
import app.platform.ApiFlags
import app.settings.AppPrefs
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import kotlin.text.w_2
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import ppsa.vee.reamadgea.tool.usecase.model.DomainData

object AdEventReporter {
    /**
     * Preset descriptors for logFacebookEvent: limitedValue runs from 1 to 3, and each preset
     * carries its own content type, content id, event name and tbaEvent.
     */
    @JvmField
    val addToCartEvent = LimitedClickData(
        limitedValue = 1,
        facebookType = "ld1",
        facebookId = "l1",
        facebookEvent = "fb_mobile_add_to_cart",
        tbaEvent = "readmanage_1"
    )
    @JvmField
    val addToWishlistEvent = LimitedClickData(
        limitedValue = 2,
        facebookType = "ld2",
        facebookId = "l2",
        facebookEvent = "fb_mobile_add_to_wishlist",
        tbaEvent = "readmanage_2"
    )
    @JvmField
    val initiatedCheckoutEvent = LimitedClickData(
        limitedValue = 3,
        facebookType = "ld3",
        facebookId = "l3",
        facebookEvent = "fb_mobile_initiated_checkout",
        tbaEvent = "readmanage_3"
    )

    /**
     * Log limited click event to Facebook Analytics
     */
    @JvmStatic
    fun logFacebookEvent(context: Context, event: LimitedClickData) {
        // Currency is fixed to USD for every event, while content type and id come from the
        // descriptor.
        Bundle().apply {
            putString("fb_currency", "USD")
            putString("fb_content_type", event.facebookType)
            putString("fb_content_id", event.facebookId)
        }.also { bundle ->
            EventBus.runUseCase(AdActionLambda(3, event))
            // The bus gets AdActionLambda built with 3 and the descriptor first; then the logger
            // records the event with a fixed 0.011 value to sum.
            EventLogger(context, null).logEvent(
                eventName = event.facebookEvent,
                valueToSum = 0.011,
                parameters = bundle
            )
        }
    }

    /**
     * Calculate and report ad revenue to all analytics channels
     */
    @JvmStatic
    fun logAdRevenue(
        uacData: UacData,
        adPosId: String
    ) {
        // Converts micros to currency units, so 2,500 micros give 0.0025.
        val adRevenue = uacData.adValue.valueMicros / 1_000_000.0
        // The running total is kept as a string, and a missing or unparseable entry counts as 0.0.
        // For example, a stored 0.008 plus 0.0025 gives 0.0105, which is written back at once.
        val totalRevenue = (AppPrefs.getFuncStore().decodeString("t-ad-revenue")?.toDoubleOrNull() ?: 0.0) + adRevenue
        AppPrefs.getFuncStore().encode("t-ad-revenue", totalRevenue.toString())

        // Rebuilt from the double and truncated by toLong rather than rounded.
        val valueMicros = (adRevenue * 1_000_000).toLong()
        uacData.adValue.also { value ->
            EventBus.runUseCase { useCase ->
                val originAdNetwork = uacData.adlNetworkType
                // Holds the same impression fields under this map's own key names. precisionType
                // is sent here as its string form, but eventProps below sends the raw value.
                val lurch = mapOf(
                    "nose" to valueMicros,
                    "bulbous" to value.currencyCode,
                    "horde" to originAdNetwork,
                    "quonset" to "admob",
                    "awkward" to uacData.adId,
                    "dizzy" to adPosId,
                    "banbury" to uacData.adFormat,
                    "forfend" to value.precisionType.toString()
                )
                // Carries the map twice, as a JSON string under "lurch" inside EventParams and as
                // the map itself, tagged "AD" with 1.
                val uac = DomainData(
                    "AD",
                    EventParams().apply {
                        addProperty("lurch", JSONObject(lurch).toString())
                    },
                    lurch,
                    1
                )
                // Added to the use case's domain data list before the impression event is tracked.
                useCase.domainDataList.add(uac)
                val eventProps = mapOf(
                    "value" to adRevenue,
                    "currency" to value.currencyCode,
                    "precisionType" to value.precisionType,
                    "adNetwork" to originAdNetwork,
                    "adFormat" to uacData.adFormat
                )
                useCase.trackEvent("Ad_Impression_revenue", eventProps)
            }
            // Event logger failures are handed to StrictModes.failure, so the AppsFlyer report
            // below still runs.
            try {
                val currency = value.currencyCode
                val params = bundleOf("fb_currency" to currency)
                EventLogger(AppContextHolder.context(), null).logEvent(
                    eventName = "AdImpression",
                    valueToSum = adRevenue,
                    parameters = params
                )
            } catch (e: Throwable) {
                StrictModes.failure(e)
            }
            // AppsFlyer gets the same revenue, with AdMob fixed as the mediation network and the
            // source network taken from uacData.
            val afEvent = AFAdRevenueData(
                uacData.adlNetworkType,
                MediationNetwork.GOOGLE_ADMOB,
                value.currencyCode,
                adRevenue
            )
            val afParams = HashMap<String, Any>().apply {
                // Country comes from the device's default locale, not from the ad.
                put("country", Locale.getDefault().country)
                put("ad_unit", uacData.adId)
                put("ad_type", uacData.adFormat)
                put("placement", adPosId)
            }

            AppsFlyerLib.getInstance().logAdRevenue(afEvent, afParams)
        }

        // Threshold is the float 0.01f widened to double
        if (totalRevenue >= 0.01f) {
            // The reset happens before the report, but totalRevenue is a local val, so the lambda
            // below still sees the summed value, such as 0.0105.
            AppPrefs.getFuncStore().encode("t-ad-revenue", "0.0")
            EventBus.runUseCase { useCase ->
                val countProps = mapOf(
                    "value" to totalRevenue,
                    "currency" to uacData.adValue.currencyCode
                )
                useCase.trackEvent("Total_Ads_Revenue_001", countProps)
                val now = System.currentTimeMillis()
                val currency = uacData.adValue.currencyCode
                val context = AppContextHolder.context()
                // The package info lookup uses the flags helper from API 33 on and the int flag
                // overload before that.
                val pkgInfo = if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getPackageInfo(context.packageName, ApiFlags.packageInfoFlags())
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 128)
                }
                // Milliseconds since first install, checked against the configured window below.
                val durationMillis = now - pkgInfo.firstInstallTime
                // Remote config holds a Base64 JSON with the active window in hours
                val encoded = RemoteConfigLoader.getString("funcA_C_1", "eyJmdW4taSI6MjR9")
                // Any decode or parse failure, including a missing "fun-i", falls back to a
                // 24-hour window.
                val config = runCatching {
                    val json = String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.UTF_8)
                    FunaConfig(JSONObject(json).getInt("fun-i"))
                }.getOrElse { FunaConfig(24) }
                // The bound is inclusive: 24 hours gives 86,400,000 ms, so an install exactly that
                // old still qualifies.
                if (durationMillis <= config.hours * 3600000L) {
                    // Reached only inside the window, and only after Total_Ads_Revenue_001 has
                    // been tracked for the same total.
                    useCase.trackEvent(w_2.v("Total_Ads_Revenuexin_0011"), mapOf(
                        "value" to totalRevenue,
                        "currency" to currency
                    ))
                }
            }
            try {
                val eventLogger = EventLogger(AppContextHolder.context(), null)
                // BigDecimal(double) keeps the exact binary expansion, so 0.0105 becomes a long
                // decimal close to it.
                val bigDecimalAmount = BigDecimal(totalRevenue)
                // An unknown currency code throws here and goes to StrictModes.failure, which
                // skips the purchase.
                val jvmCurrency = Currency.getInstance(uacData.adValue.currencyCode)

                // Skip and report through the crash guard when the logger is flagged as crashing
                if (!CrashGuard.isCrashing(eventLogger)) {
                    // Both the instance and the EventLogger class must be unflagged. A throw from
                    // logPurchase is reported against the class, and throws in the outer checks
                    // are reported against the instance.
                    try {
                        if (!CrashGuard.isCrashing(eventLogger)) {
                            try {
                                if (!CrashGuard.isCrashing(EventLogger::class.java)) {
                                    try {
                                        eventLogger.logPurchase(bigDecimalAmount, jvmCurrency, null, false, null)
                                    } catch (t: Throwable) {
                                        CrashGuard.handle(EventLogger::class.java, t)
                                    }
                                }
                            } catch (t: Throwable) {
                                CrashGuard.handle(eventLogger, t)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(eventLogger, t)
                    }
                }
            } catch (e: Throwable) {
                // Covers failures in logger construction and currency lookup; by this point the
                // running total has already been reset.
                StrictModes.failure(e)
            }
        }
    }
}
