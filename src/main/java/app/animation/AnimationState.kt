/*
 * Groups an infinite transition's children and its timing. The two flags are Compose state, so
 * composables that read them recompose when they change.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The state of an infinite transition: its child animations, the frame time it started at
 * (Long.MIN_VALUE before the first frame), whether it still runs and whether a child needs a refresh.
 */
class AnimationState {
    val compositeSpec = Children()
    var startTime: Long = Long.MIN_VALUE
    val isRunning: MutableState<Boolean> = mutableStateOf(false)
    val pendingState: MutableState<Boolean> = mutableStateOf(false)

    class Children {
        val items = ArrayList<ChildAnimation>()
        // Reads through to items, so it always matches the list's count.
        val size: Int get() = items.size
    }
}
