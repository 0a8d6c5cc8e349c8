// Stand-in for ML Kit's usage-log event builder, under a made-up name (Play services can't be had
// here): the event type and its settings.
package app.ads.request

import app.ads.loader.AnalyticsSettings

class RequestBuilder(val eventType: Int) {
    var settings: AnalyticsSettings? = null
}
