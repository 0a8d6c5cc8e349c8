/*
 * Modes 0 and 1 both clear the state. Any other mode returns the state's value cast to
 * AdRequestRecord?.
 */
package app.norralix

import androidx.compose.runtime.MutableState
import app.ads2.AdRequestRecord

internal class StateAction(private val state: MutableState<Any?>, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? { when (mode) { 0 -> { state.value = null; return Unit }; 1 -> { state.value = null; return Unit }; else -> return state.value as AdRequestRecord? } }
}
