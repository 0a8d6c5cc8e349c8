/*
 * Reads floatValue on each call, so callers see every update and are tracked as readers of the
 * state.
 */
package app.state

import androidx.compose.runtime.MutableFloatState

/** Reads a float state (the splash's progress bar reads its progress through it; kind 8). */
class StateReader(val kind: Int, val state: MutableFloatState) : () -> Float {
    override fun invoke(): Float = state.floatValue
}
