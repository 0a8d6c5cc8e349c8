/*
 * Resets the progress animation from progressState when the coroutine starts. A state at 1 or
 * above puts both the controller and the state at 1, and anything lower restarts both at 0. The
 * wrapper below returns this as a suspending CoroutineScope block.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import app.ads.loader.setProgress
import kotlinx.coroutines.CoroutineScope

suspend fun runProgressFill(
    controller: Animatable<Float, AnimationVector1D>,
    progressState: MutableFloatState,
) {
    // Written as !(x < 1), so NaN also takes the full branch.
    if (!(progressState.floatValue < 1.0f)) {
        controller.snapTo(1.0f)
        setProgress(progressState, 1.0f)
    } else {
        controller.snapTo(0.0f)
        setProgress(progressState, 0.0f)
    }
}

/** SyncStatus's other LaunchedEffect block, in its compiled suspend-lambda form (cont is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProgressFillCoroutine(
    controller: Animatable<Float, AnimationVector1D>,
    progressState: MutableFloatState,
    cont: Any?,
): suspend CoroutineScope.() -> Unit = { runProgressFill(controller, progressState) }
