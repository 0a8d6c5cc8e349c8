// Stand-in for the Facebook SDK's Logger under a made-up name: a message of a logging kind goes to
// the Android log when the SDK has that kind turned on. kind only told the merged instances apart.
package logsink

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

class LogSink(val kind: Int) {
    companion object {
        @JvmStatic
        fun log(behavior: LoggingBehavior, tag: String, message: String) {
            if (FacebookSdk.isLoggingBehaviorEnabled(behavior)) Log.d(tag, message)
        }
    }
}
