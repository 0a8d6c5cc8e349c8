@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core

import kotlinx.coroutines.CompletedExceptionally

/** kotlinx.coroutines' completion-state helpers, for the decompiled Java coroutines. */
object CoroutineUtils {
    /** The resume value for a completion state: its failure when it completed exceptionally. */
    @JvmStatic
    fun toResult(state: Any?): Any? =
        if (state is CompletedExceptionally) createFailure(state.cause) else state
}
