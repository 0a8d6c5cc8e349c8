// Stand-in for the Facebook SDK's InstrumentData.Type under a made-up name: the kind of a report,
// which also begins its file name.
package app.crash

enum class CrashType(val prefix: String) {
    CrashReport("crash_log_")
}
