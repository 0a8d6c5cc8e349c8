package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Bridge: Modifier.clip under another made-up name. */
object Clipping {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = Clip.clip(modifier, shape)
}
