// Stand-in for Crashlytics' log-write task (Firebase can't be had here): adds a timestamped
// message to the core's log.
package app.crashlytics

class LogWriteTask(
    val core: BreadcrumbHandler.Core,
    val timestamp: Long,
    val message: String,
    val kind: Int,
) : Runnable {
    override fun run() {
        synchronized(core.log) { core.log.add("$timestamp $message") }
    }
}
