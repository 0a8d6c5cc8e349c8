/*
 * Turns a drawable resource id into a Compose Painter through ImageResources; it must be called
 * during composition with the current Composer.
 */
package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Bridge: painterResource(id) in its compiled form under a made-up name. */
object PainterLoader {
    @JvmStatic
    fun load(id: Int, composer: Composer): Painter = app.ads.loader.ImageResources.painter(id, composer)
}
