/*
 * Looks up FirebaseAnalytics with the app context on every call.
 */
package tracking

import app.ads.loader.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics SDK that events with F_FLAG go to. */
object AnalyticsHolder {
    fun analytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.context())
}
