/*
 * Wraps an Executor as a CoroutineDispatcher, so coroutines dispatched there run as tasks
 * submitted to that executor.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/** kotlinx.coroutines' executor-to-dispatcher conversion. */
object CoroutineUtils {
    fun fromExecutor(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
