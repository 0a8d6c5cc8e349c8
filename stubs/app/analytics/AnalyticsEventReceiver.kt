// Stand-in for Crashlytics' AnalyticsEventReceiver (Firebase can't be had here).
package app.analytics

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun onEvent(name: String, bundle: Bundle)
}
