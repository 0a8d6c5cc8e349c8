/*
 * Per-frame callback for an Animatable that copies its current value into a float state. Any
 * composition reading that state then redraws the progress bar each frame.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

/** The animateTo block of the splash's progress: each frame's value goes to the bar's state. */
class ProgressListener(
    val controller: Animatable<Float, AnimationVector1D>,
    val progressState: MutableFloatState,
    val id: Int,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        progressState.floatValue = animatable.value
    }
}
