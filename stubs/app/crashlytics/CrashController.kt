// Stand-in for Crashlytics' crash controller (Firebase can't be had here): the session, the report
// store and the task that completes once reports are sent.
package app.crashlytics

import com.google.android.gms.tasks.TaskCompletionSource

class CrashController(val reportStore: ReportStore, val sessionInfo: SessionInfo) {
    val completionSource = TaskCompletionSource<Any?>()

    /** The reports of sessions that have ended, by session id. */
    class ReportStore {
        val finalized: MutableList<String?> = ArrayList()

        fun finalizeReports(excluded: Any?, sessionId: String?) {
            synchronized(finalized) { finalized.add(sessionId) }
        }
    }

    class SessionInfo(val id: String?)

    companion object {
        /** Runs the work queued for [controller]; the stand-in queues none. */
        fun submitPending(controller: CrashController) {}
    }
}
