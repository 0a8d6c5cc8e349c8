/*
 * Collects a Flow into Compose State for callers holding an explicit Composer, passing the State
 * out of the composable block through a local.
 */
package app.notice

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.compose.invokeComposable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/** Bridge: SnapshotStateKt's collectAsState(initial, context) under a made-up name, in its compiled form. */
object ComposerKt {
    @JvmStatic
    fun <T> collectAsState(
        flow: Flow<T>,
        initial: T,
        context: CoroutineContext?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ): State<T> {
        var state: State<T>? = null
        invokeComposable(composer, 0) { state = flow.collectAsState(initial, context ?: EmptyCoroutineContext) }
        // If the block has not run when invokeComposable returns, state is null and !! throws.
        return state!!
    }
}
