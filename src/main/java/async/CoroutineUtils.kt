package async

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Bridge: kotlinx.coroutines' launch and delay under a made-up name. */
object CoroutineUtils {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
