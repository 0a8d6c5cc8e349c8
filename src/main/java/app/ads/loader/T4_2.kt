/*
 * Shows a bitmap as a Compose Image with the caller's modifier and scaling, and with no content
 * description. When there is no bitmap, nothing is emitted, so it takes no room in the layout.
 */
package app.ads.loader

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.compose.invokeComposable

/** Bridge: an image composable in its compiled form: draws [bitmap] when there is one. */
object T4_2 {
    @JvmStatic
    fun a(bitmap: Bitmap?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        invokeComposable(composer, 0) {
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), null, modifier, contentScale = contentScale)
            }
        }
}
