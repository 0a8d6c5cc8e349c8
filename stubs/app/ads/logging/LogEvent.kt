// Stand-in for ML Kit's usage-log event, under a made-up name (Play services can't be had here).
package app.ads.logging

import app.ads.request.RequestBuilder

class LogEvent(val request: RequestBuilder)
