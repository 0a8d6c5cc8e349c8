// Stand-in for Crashlytics' breadcrumb handling (Firebase can't be had here): the core that keeps
// the log, its start time and its worker.
package app.crashlytics

import java.util.concurrent.ExecutorService

class BreadcrumbHandler(val core: Core) {
    class Core(val startTime: Long, val workers: Workers) {
        /** The log lines written so far. */
        val log: MutableList<String> = ArrayList()
    }

    class Workers(val common: ExecutorService)
}
