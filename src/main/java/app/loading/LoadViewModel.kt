/*
 * Holds the splash flag, starting true, in a LoadState backed by a MutableStateFlow and exposes it
 * read-only. updateState sets the flag outright when no expected value is given, and
 * compare-and-sets it otherwise.
 */
package app.loading

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The splash's state: while [loaded] is true (and the screen is resumed) the progress runs; the
 * jump to the next screen clears it, and start mode 0 sets it again.
 */
class LoadViewModel : ViewModel() {
    val stateFlow = LoadState(true)
    /**
     * Typed as StateFlow, so observers cannot write the flag through it.
     */
    val loaded: StateFlow<Boolean> get() = stateFlow
}

/** The splash flag; [updateState] is the compiled form of its value setter. */
class LoadState(initial: Boolean) : MutableStateFlow<Boolean> by MutableStateFlow(initial) {
    /** StateFlowImpl.updateState: with no expected state it sets [newState] unconditionally. */
    fun updateState(expectedState: Boolean?, newState: Boolean): Boolean =
        if (expectedState == null) { value = newState; true } else compareAndSet(expectedState, newState)
}
