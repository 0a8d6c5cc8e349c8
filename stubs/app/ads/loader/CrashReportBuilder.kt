// Stand-in for the Facebook SDK's InstrumentData under a made-up name: one crash report, saved as a
// JSON file among the SDK's report files (app.support.ReportFiles) and read back from there.
package app.ads.loader

import app.crash.CrashType
import app.support.ReportFiles
import java.io.File
import org.json.JSONObject

class CrashReportBuilder private constructor(private val fileName: String, private val json: JSONObject) {

    fun isValid(): Boolean = json.has("callstack") && json.has("timestamp")

    // Saves the report; a crash while the SDK is not set up is not kept
    fun report() {
        runCatching { ReportFiles.write(fileName, json.toString()) }
    }

    fun clear() {
        ReportFiles.delete(fileName)
    }

    override fun toString(): String = json.toString()

    companion object {
        @JvmStatic
        fun create(e: Throwable, type: CrashType): CrashReportBuilder {
            val now = System.currentTimeMillis() / 1000
            val json = JSONObject()
                .put("type", type.name)
                .put("reason", e.toString())
                .put("callstack", e.stackTraceToString())
                .put("timestamp", now)
            return CrashReportBuilder(type.prefix + now + ".json", json)
        }

        @JvmStatic
        fun load(file: File): CrashReportBuilder =
            CrashReportBuilder(file.name, runCatching { JSONObject(file.readText()) }.getOrDefault(JSONObject()))
    }
}
