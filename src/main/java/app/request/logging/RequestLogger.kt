/*
 * Buffers request log text in contents and, on flush, hands it to LogSink under the REQUESTS
 * behavior with the FacebookSDK.Request tag.
 */
package app.request.logging

import logsink.LogSink
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

class RequestLogger {
    init {
        DebugLog.checkNotEmpty("Request", "tag")
    }

    val tag: String = "FacebookSDK.Request"
    var contents: StringBuilder = StringBuilder()

    fun appendRow(value: Any, key: String) {
        // Only the logging-enabled check runs; the key/value row is not written to contents.
        dump()
    }

    fun flush() {
        LogSink.log(LoggingBehavior.REQUESTS,
        tag,
        contents.toString()
        )
        // A fresh builder makes the next flush start from nothing, so no text is sent twice.
        contents = StringBuilder()
    }

    fun dump() {
        FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.REQUESTS)
    }


    companion object {
        val logger: LogSink = LogSink(2)
        val taggedLogs: HashMap<Any?, Any?> = HashMap()
    }

}
