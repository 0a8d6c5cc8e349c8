package app.pdf

import I.C_2
import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import app.ads.loader.T4_2
import I.h

class PdfPageContent(
    val pagerState: I.e_2,
    val bitmapState: MutableState<Bitmap?>
) : Function4<C_2, Int, S.q_2, Int, Unit> {

    // Draws the bitmap only for the page the pager currently shows
    override fun invoke(pagerScope: C_2, num: Int, composer2: S.q_2, num2: Int) {
        // Other page indices draw nothing, so only the current page shows the bitmap. It may still
        // be null before the first render.
        if (num == pagerState.h()) {
            val value = bitmapState.value
            val modifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.a, 0.59f)
            val color = l0.r_2.c
            // The same radius shapes both the background and the clip, so their corners match.
            val cornerRadius = 8f
            T4_2.a(
                value,
                W4.a_2.b(
                    androidx.compose.foundation.a_2.a(modifier, color, K.f_2.a(cornerRadius)),
                    K.f_2.a(cornerRadius)
                ),
                B0.m.c,
                composer2,
                1572920
            )
        }
    }
}
