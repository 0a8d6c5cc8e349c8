// Stand-in for the Facebook SDK's AppEventsLogger (see ../FacebookSdk.kt): app events can't reach
// Facebook here, so activating the app only checks that the SDK was initialized first, and a
// logger keeps the events it is given in loggedEvents.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor(private val applicationId: String?) {
    /** One logged event: its name, value to sum and parameters. */
    data class Event(val name: String, val valueToSum: Double?, val parameters: Bundle?)

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        synchronized(loggedEvents) { loggedEvents += Event(eventName, valueToSum, parameters) }
    }

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        val values = Bundle(parameters ?: Bundle()).apply { putString("fb_currency", currency.currencyCode) }
        logEvent("fb_mobile_purchase", purchaseAmount.toDouble(), values)
    }

    companion object {
        @JvmField
        val loggedEvents = mutableListOf<Event>()

        @JvmStatic
        fun newLogger(context: Context, applicationId: String?) = AppEventsLogger(applicationId)

        @JvmStatic
        fun activateApp(application: Application, applicationId: String?) {
            check(FacebookSdk.isInitialized()) { "The Facebook sdk must be initialized before calling activateApp" }
        }
    }
}
