// Stand-in for the Facebook SDK's instrument report-file filters under a made-up name: kind 3
// picks the crash-shield reports, kind 4 the error reports (app.support.ReportFiles names them).
package app.sdk.internal

import java.io.File
import java.io.FilenameFilter

class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        name.matches(Regex(if (kind == 3) "shield_log_\\d+\\.json" else "error_log_\\d+\\.json"))
}
