/*
 * Handles uncaught exceptions by reporting a crash only when some frame in the throwable or its
 * causes matches StackFrameFilter. It then always passes the crash on to the previous handler, if
 * one exists.
 */
package app.crash

import app.ads.loader.CrashRecorder
import app.ads.loader.CrashReportBuilder
import app.ads.loader.StackFrameFilter

class CrashReportHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var cause: Throwable? = e
        var last: Throwable? = null
        // Walks the cause chain. The identity check stops when a throwable is its own cause, and
        // the first match ends the whole walk, so at most one report is made.
        outer@ while (cause != null && cause !== last) {
            for (frame in cause.stackTrace) {
                if (StackFrameFilter.matches(frame)) {
                    CrashRecorder.record(e)
                    CrashReportBuilder.create(e, CrashType.CrashReport).report()
                    break@outer
                }
            }
            last = cause
            cause = cause.cause
        }
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val crashFilter = CrashFilterCache(3)

        @JvmField
        var defaultHandler: CrashReportHandler? = null

        // The names the handler is installed under, once per process
        @JvmField
        val lock = Any()

        var instance: CrashReportHandler?
            get() = defaultHandler
            set(value) { defaultHandler = value }
    }
}
