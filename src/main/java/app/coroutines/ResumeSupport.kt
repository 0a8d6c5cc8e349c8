/*
 * Suppresses visibility checks so that kotlinx.coroutines' internal resumeCancellableWith can be
 * called, and exposes it as a static method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation

/** kotlinx.coroutines' cancellable resume, for Java callers that hold the raw resume value. */
@OptIn(InternalCoroutinesApi::class)
object ResumeSupport {
    @JvmStatic
    fun resumeCancellableWith(continuation: Continuation<Any?>, result: Any?) {
        // The raw value is always wrapped as a successful Result.
        continuation.resumeCancellableWith(Result(result))
    }
}
