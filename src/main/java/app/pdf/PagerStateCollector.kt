/*
 * Pointer-input block that watches for taps for as long as the pointer scope runs, calling a
 * MoreItemCallback built from the state and 4 on each tap.
 */
package app.pdf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import app.norralix.MoreItemCallback
import androidx.compose.ui.input.pointer.PointerInputScope

class PagerStateCollector(val pageSizeState: MutableState<Any?>) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        val callback = MoreItemCallback(pageSizeState, 4)
        pointerScope.detectTapGestures(onTap = callback)
    }
}
