/*
 * Pager page content that draws the shared bitmap state in a white, rounded, full-width box. Only
 * the current page draws, so one bitmap state serves the whole pager and other pages stay empty.
 */
package app.pdf

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import app.ads.loader.T4_2
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class PdfPageContent(
    val pagerState: PagerState,
    val bitmapState: MutableState<Bitmap?>
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    // Draws the bitmap only for the page the pager currently shows
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        if (page == pagerState.currentPage) {
            val value = bitmapState.value
            // Height is width divided by 0.59, so a page 354 px wide is 600 px tall.
            val modifier = Modifier.fillMaxWidth().aspectRatio(0.59f)
            val color = Color.White
            val cornerRadius = 8f
            // The background and the clip use the same 8.dp shape, so the white fill and the image
            // share rounded corners, and a null bitmap is passed on as it is.
            T4_2.a(
                value,
                modifier.background(color, RoundedCornerShape(cornerRadius.dp)).clip(
                    RoundedCornerShape(cornerRadius.dp)
                ),
                ContentScale.Fit,
                composer,
                1572920
            )
        }
    }
}
