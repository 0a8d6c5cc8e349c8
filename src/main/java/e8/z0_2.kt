package e8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Bridge: kotlinx.coroutines' Timeout facade; [b] is withTimeoutOrNull. */
object z0_2 {
    @JvmStatic
    suspend fun <T> b(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)
}
