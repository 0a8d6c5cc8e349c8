/*
 * Holds a zero default and registers the WorkForegroundRunnable log tag when the object is first
 * used.
 */
package app.work.runner

import app.work.core.WorkLogger

object ForegroundTags {
    val DEFAULT_VALUE = 0

    init {
        WorkLogger.tagWithPrefix("WorkForegroundRunnable")
    }
}
