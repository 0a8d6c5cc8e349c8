package e8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

/**
 * Bridge: the made-up name of the merged kotlinx.coroutines facade, one static per call form.
 */
object A_2 {
    // The job of an app-wide scope: a failing child does not cancel the others
    @JvmStatic
    fun c(): CompletableJob = SupervisorJob()

    // launch in its compiled $default form: null context and start stand for the defaults
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    // delay(timeMillis)
    @JvmStatic
    suspend fun h(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    // Duration.toDelayMillis(): whole milliseconds, rounded up to 1 for a positive duration below 1 ms
    @JvmStatic
    fun z(duration: kotlin.time.Duration): Long =
        if (duration > kotlin.time.Duration.ZERO) duration.inWholeMilliseconds.coerceAtLeast(1L) else 0L

    // coroutineScope(block)
    @JvmStatic
    suspend fun <R> g(block: suspend CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)
}
