// Stand-in for the Facebook SDK's LoggingBehavior (see FacebookSdk.kt): the kinds of SDK logging
// an app can turn on; only the one the app asks about is listed.
package com.facebook

enum class LoggingBehavior {
    REQUESTS
}
