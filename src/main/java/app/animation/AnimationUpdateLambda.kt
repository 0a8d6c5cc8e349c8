/*
 * Advances a group of child animations by one frame: it derives a scaled play time, writes each
 * unfinished child's value and finished flag, and publishes whether any child is still running.
 * AnimationState holds the start time and the children across frames, and lastProgress keeps the
 * duration scale used last.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope
import app.state.StateHolder
import app.state.ValueHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Updates all values.
 */
class AnimationUpdateLambda(
    private val stateHolder: StateHolder,
    private val animationState: AnimationState,
    private val lastProgress: Ref.FloatRef,
    private val scope: CoroutineScope
) : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(input: Long) {
        // A non-null holder in stateHolder overrides the frame time with its numeric value;
        // otherwise the frame time passed in is used.
        val frameState = stateHolder.value as ValueHolder?
        val time = if (frameState != null) (frameState.value as Number).toLong() else input
        val compositeSpec = animationState.compositeSpec
        // Long.MIN_VALUE marks a start time that was never set, so the first frame also takes this
        // branch.
        if (animationState.startTime == Long.MIN_VALUE ||
            lastProgress.element != AnimationTiming.durationScale(scope.context())
        ) {
            // Restart timing whenever the duration scale changes.
            animationState.startTime = input
            for (index in 0 until compositeSpec.size) {
                compositeSpec.items[index].needsReset = true
            }
            lastProgress.element = AnimationTiming.durationScale(scope.context())
        }
        val scale = lastProgress.element
        if (scale == 0.0f) {
            // A zero scale jumps every animation straight to its target.
            for (index in 0 until compositeSpec.size) {
                val child = compositeSpec.items[index]
                child.valueState.value = child.animation.targetValue
                child.needsReset = true
            }
        } else {
            // Elapsed time is divided by the scale: time 1000, start 0 and scale 2 give n = 500.
            val n = ((time - animationState.startTime) / scale).toLong()
            var isFinished = true
            for (index in 0 until compositeSpec.size) {
                val child = compositeSpec.items[index]
                if (!child.finished) {
                    child.parent.pendingState.value = false
                    // A reset child anchors at the current n, so its play time restarts from zero;
                    // with offset 200 and n 500, playTime is 300.
                    if (child.needsReset) {
                        child.needsReset = false
                        child.playTimeOffset = n
                    }
                    val playTime = n - child.playTimeOffset
                    child.valueState.value = child.animation.valueAt(playTime)
                    child.finished = child.animation.isFinishedAt(playTime)
                }
                if (!child.finished) {
                    isFinished = false
                }
            }
            animationState.isRunning.value = !isFinished
        }
    }
}
