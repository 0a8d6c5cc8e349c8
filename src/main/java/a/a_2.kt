/*
 * Draws a Compose Canvas with the given modifier, casting the untyped onDraw to a DrawScope
 * receiver function inside the caller's composer.
 */
package a

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.invokeComposable

/** Bridge: CanvasKt under its obfuscated name; a is Canvas(modifier, onDraw) in its compiled form. */
object a_2 {
    /**
     * The cast is unchecked, so a wrong function type fails only when drawing calls it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        invokeComposable(composer, 0) { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
}
