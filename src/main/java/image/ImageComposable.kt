/*
 * Calls foundation's Image inside invokeComposable with the given composer, filling in a default
 * for each missing argument; the changed flags are not passed on. A null colorFilter reaches Image
 * as null, so the image is drawn untinted.
 */
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.compose.invokeComposable

/**
 * Bridge: foundation's Image(painter) in its compiled form under a made-up name. The call lost
 * its $default mask, so null and 0 arguments stand for the defaults (Center, Fit, alpha 1).
 */
object ImageComposable {
    @JvmStatic
    fun image(
        painter: Painter,
        modifier: Modifier,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer, 0) {
        Image(
            painter,
            null,
            modifier,
            alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit,
            if (alpha == 0f) 1f else alpha,
            colorFilter,
        )
    }
}
