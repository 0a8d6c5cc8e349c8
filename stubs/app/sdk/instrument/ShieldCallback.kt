// Stand-in for the Facebook SDK's report-upload callbacks under a made-up name: once the upload
// succeeded, kind 0 deletes the crash-shield report, kind 1 the error reports.
package app.sdk.instrument

import app.ads.loader.CrashReportBuilder
import app.sdk.errors.ErrorReport
import app.sdk.requests.Response
import app.sdk.requests.ResponseCallback
import app.support.ReportFiles

class ShieldCallback(private val kind: Int, private val data: Any?) : ResponseCallback {
    override fun onCompleted(response: Response) {
        if (response.error != null || response.json?.optBoolean("success") != true) return
        if (kind == 0) (data as CrashReportBuilder).clear()
        else (data as List<*>).forEach { ReportFiles.delete((it as ErrorReport).fileName) }
    }
}
