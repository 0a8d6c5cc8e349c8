package B2

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bridge: the flow { } builder (SafeFlow) of the decompiled snapshotFlow calls; kind 3 wraps the
 * snapshot-reading body [body], so this is snapshotFlow { body.block() }.
 */
@Suppress("UNCHECKED_CAST")
class l_2(kind: Int, body: S.U0_2) : Flow<Any?> by snapshotFlow(body.block as () -> Any?) {
    /** collect(collector) */
    suspend fun c(collector: FlowCollector<*>) = collect(collector as FlowCollector<Any?>)
}
