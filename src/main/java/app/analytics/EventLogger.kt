/*
 * Keeps one Facebook AppEventsLogger and passes events and purchases straight to it.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * Facebook's app-events logger in the form AdEventReporter calls it: built with (context, app id),
 * and the purchase log with its implicit-logging arguments.
 */
class EventLogger(context: Context, applicationId: String?) {
    /**
     * The logger is built once per instance from the constructor's context and application id.
     */
    private val logger = AppEventsLogger.newLogger(context, applicationId)

    /**
     * valueToSum is the event's summable value, and parameters may be null.
     */
    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) =
        logger.logEvent(eventName, valueToSum, parameters)

    fun logPurchase(amount: BigDecimal, currency: Currency, parameters: Bundle?, isImplicitlyLogged: Boolean, operationalData: Any?) =
        logger.logPurchase(amount, currency, parameters)
}
