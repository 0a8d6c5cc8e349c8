package app.ads.loader

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Bridge: R8-merged statics; b is painterResource(id) in its compiled form. */
object l4_2 {
    @JvmStatic
    fun b(id: Int, composer: Composer): Painter = ImageResources.painter(id, composer)
}
