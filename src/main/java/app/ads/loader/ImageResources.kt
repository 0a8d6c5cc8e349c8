/*
 * Loads a painter for a drawable resource id inside the caller's composer, capturing it from the
 * composable block; the !! throws if the block has not run.
 */
package app.ads.loader

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.invokeComposable

/** Bridge: painterResource(id) in its compiled form. */
object ImageResources {
    fun painter(id: Int, composer: Composer): Painter {
        var painter: Painter? = null
        invokeComposable(composer, 0) { painter = painterResource(id) }
        return painter!!
    }
}
