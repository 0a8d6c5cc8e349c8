/*
 * Offers two helpers to callers that pass a Composer. One loads a painter for a drawable id
 * through ImageResources; the other draws PdfTopBar with every piece optional. A null icon becomes
 * a transparent ColorPainter, so the icon button keeps its place. A null click does nothing, and
 * null actions leave only the closing gap.
 */
package app.ads.loader

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

/** Bridge: R8-merged statics; b is painterResource(id) in its compiled form. */
object l4_2 {
    @JvmStatic
    fun b(id: Int, composer: Composer): Painter = ImageResources.painter(id, composer)

    /** a(...) is the title bar (PdfTopBar) in its compiled form, its icon, click and actions optional. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(title: String, modifier: Modifier, icon: Painter?, onClick: Function0<*>?, actions: Function3<*, *, *, *>?, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) {
            PdfTopBar(title, modifier, icon ?: ColorPainter(Color.Transparent), { onClick?.invoke() }) {
                val content = actions as (@Composable RowScope.() -> Unit)?
                if (content != null) content(this)
            }
        }
}
