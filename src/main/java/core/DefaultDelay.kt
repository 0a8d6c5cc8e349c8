/*
 * Supplies one shared Delay whose two methods forward to kotlinx.coroutines' DefaultDelay. A
 * dispatcher with no timer of its own can use it to resume continuations after a delay and to run
 * timeout blocks. The file-level suppression is what lets this code reach the library's internal
 * DefaultDelay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' default delay (its DefaultExecutor), for dispatchers that have none. */
@OptIn(InternalCoroutinesApi::class)
object DefaultDelay {
    @JvmField
    val instance: Delay = object : Delay {
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
            kotlinx.coroutines.DefaultDelay.scheduleResumeAfterDelay(timeMillis, continuation)

        override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
            kotlinx.coroutines.DefaultDelay.invokeOnTimeout(timeMillis, block, context)
    }
}
