package C

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Bridge: the body of detectTapGestures (TapGestureDetectorKt's coroutineScope lambda) with its
 * callbacks; running it detects taps on [pointerScope].
 */
@Suppress("UNCHECKED_CAST")
class S0_2(
    private val pointerScope: PointerInputScope,
    private val onPress: suspend PressGestureScope.(Offset) -> Unit,
    private val onDoubleTap: Function1<*, *>?,
    private val onLongPress: Function1<*, *>?,
    private val onTap: Function1<*, *>?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pointerScope.detectTapGestures(
        onDoubleTap as ((Offset) -> Unit)?,
        onLongPress as ((Offset) -> Unit)?,
        onPress,
        onTap as ((Offset) -> Unit)?,
    )
}
