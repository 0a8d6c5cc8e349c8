/*
 * The two scheduling calls a dispatcher implements: resume a continuation after timeMillis, or run
 * a block after timeMillis and return a handle whose dispose cancels that pending block.
 */
package core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

/** The scheduling half of kotlinx.coroutines' Delay, as the Java dispatchers implement it. */
interface Delay {
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)

    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
}
