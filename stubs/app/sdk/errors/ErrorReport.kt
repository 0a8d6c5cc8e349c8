// Stand-in for the Facebook SDK's ErrorReportData under a made-up name: one stored error report.
package app.sdk.errors

import org.json.JSONObject

class ErrorReport {
    var fileName: String? = null
    var timestamp: Long? = null
    var message: String? = null

    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("error_message", message).toString()
}
