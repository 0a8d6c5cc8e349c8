// Stand-in for WorkManager's Tracer (androidx.work.Tracer, newer than the WorkManager in the build)
// under a made-up name: marks a traced section.
package workers

/**
 * Unlike androidx.work.Tracer, this stub has no beginSection or endSection.
 */
interface TaskTarget {
    fun isEnabled(): Boolean
    fun beginAsyncSection(methodName: String, cookie: Int)
    fun endAsyncSection(methodName: String, cookie: Int)
}
