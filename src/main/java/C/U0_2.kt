package C

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

/** Bridge: TapGestureDetectorKt's statics; [a] is NoPressGesture, the press handler that does nothing. */
object U0_2 {
    @JvmField
    val a: suspend PressGestureScope.(Offset) -> Unit = {}
}
