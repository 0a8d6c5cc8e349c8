package app.sdk.events

import android.app.Application
import com.facebook.appevents.AppEventsLogger

// Bridge: the made-up name of the Facebook SDK's AppEventsLogger
object EventLogger {
    fun activate(application: Application, applicationId: String?) =
        AppEventsLogger.activateApp(application, applicationId)
}
