// Stand-in for the Facebook SDK's upload of the crash reports kept from earlier runs, under a
// made-up name: they go to Facebook in one request (see app.support.ReportFiles), and are deleted
// once it succeeded.
package app.diagnostics

import app.ads.loader.CrashReportBuilder
import app.sdk.requests.ResponseCallback
import app.support.ReportFiles
import org.json.JSONArray

object CrashFilterCache {
    @JvmStatic
    fun load() {
        val reports = ReportFiles.reportDir()?.listFiles { _, name -> name.startsWith("crash_log_") }
            ?.map { CrashReportBuilder.load(it) }?.filter { it.isValid() }.orEmpty()
        if (reports.isEmpty()) return
        val array = JSONArray(reports.map { it.toString() })
        ReportFiles.send("crash_reports", array, ResponseCallback { response ->
            if (response.error == null) reports.forEach { it.clear() }
        })
    }
}
