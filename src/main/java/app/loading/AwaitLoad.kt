/*
 * Starts the progress animation and the delayed check as sibling coroutines. coroutineScope
 * returns only after both finish, and a failure in one cancels the other.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The splash's wait for the loading ad: the slow progress runs until the LoadingFunc ad is in
 * (at least 1 s) or its load has ended; runAdLoad caps the whole wait at 10 s.
 */
suspend fun awaitLoad(
    controller: Animatable<Float, AnimationVector1D>,
    progressState: MutableFloatState,
) = coroutineScope {
    val progress = launch { runRandomProgress(controller, progressState) }
    launch { runDelayedCheck(progress) }
}
