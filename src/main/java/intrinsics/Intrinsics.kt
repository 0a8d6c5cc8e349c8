/*
 * Exposes continuation.intercepted() as a static method; it returns the continuation wrapped by
 * the context's interceptor, or the continuation itself when there is none.
 */
package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** kotlin.coroutines.intrinsics' statics, for the decompiled Java coroutines. */
object Intrinsics {
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}
