/*
 * Plays a two-stage progress animation from 0, each stage with its own ProgressListener tag. The
 * first is a 2 s ease to a random point, and the second an 8 s ease from there to 1.
 */
package app.loading

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableFloatState
import kotlin.random.Random

suspend fun runRandomProgress(
    controller: Animatable<Float, AnimationVector1D>,
    progressState: MutableFloatState,
) {
    controller.snapTo(0.0f)
    // The upper bound is exclusive, so the target is, for example, 0.6134, always at least 0.6 and
    // below 0.62.
    val randomValue =
        Random.nextDouble(
            0.6,
            0.62,
        )
    controller.animateTo(
        randomValue.toFloat(),
        TweenSpec(2000, 0, FastOutSlowInEasing),
        block = ProgressListener(controller, progressState, 2),
    )
    // Starts only after the first animateTo returns.
    controller.animateTo(
        1.0f,
        TweenSpec(8000, 0, FastOutSlowInEasing),
        block = ProgressListener(controller, progressState, 3),
    )
}
