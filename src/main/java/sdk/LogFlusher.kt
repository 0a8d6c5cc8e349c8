package sdk

import com.facebook.FacebookSdk

// Bridge: the Facebook SDK's logging switch under a made-up name
object LogFlusher {
    fun isLoggingBehaviorEnabled(behavior: LoggingBehavior): Boolean = FacebookSdk.isLoggingBehaviorEnabled(behavior)
}
