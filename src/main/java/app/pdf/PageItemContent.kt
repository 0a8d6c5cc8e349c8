package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.border
import P.U_2
import androidx.compose.material3.Typography
import P.Y_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import app.ads.loader.T4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.G_2
import androidx.compose.ui.graphics.SolidColor
import S.*
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Thumbnail of one PDF page: clickable box with the rendered page, a selection border and the page number.
class PageItemContent(
    val scope: CoroutineScope,
    val pageSelection: PagerState,
    val viewModel: PdfViewModel,
    val renderer: PdfRenderer
) : (LazyItemScope, Int, S.q_2, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, page: Int, composer: S.q_2, changed: Int) {
        var dirty = changed
        // The page bits are filled in only when the caller left them zero: 32 if composer.e(page)
        // holds, otherwise 16.
        if ((dirty and 0x70) == 0) {
            dirty = dirty or (if (composer.e(page)) 32 else 16)
        }
        // Returns before building anything only when the masked flags equal 144 and composer.y()
        // holds.
        if ((dirty and 0x2d1) == 144 && composer.y()) {
            composer.N()
            return
        }
        val modifier = Modifier
        val thumbModifier = Modifier.width(65.dp).aspectRatio(0.75f)
        val cornerRadius = 4f
        val clipped = thumbModifier.clip(RoundedCornerShape(cornerRadius.dp))
        val clickable = clipped.clickable {
            // Selection runs in a launched coroutine, so the click handler returns at once.
            scope.launch { selectPage(pageSelection, page) }
        }

        // Outer box
        val alignment = Alignment.TopStart
        val outerPolicy = F.n.e(alignment, false)
        val outerHash = composer.P
        val outerLocals = composer.n()
        val outerModifier = e0.m.d(composer, clickable)
        val nodeConstructor = D0.j.b
        // Both boxes require composer.a to be an Applier; otherwise composition stops with a
        // NullPointerException.
        val hasApplier = composer.a is Applier<*>
        if (!hasApplier) {
            S.d_2.E()
            throw NullPointerException()
        }
        composer.W()
        if (composer.O) {
            composer.m(nodeConstructor)
        } else {
            composer.f0()
        }
        val setMeasurePolicy = D0.j.e
        S.d_2.P(composer, outerPolicy, setMeasurePolicy)
        val setLocals = D0.j.d
        S.d_2.P(composer, outerLocals, setLocals)
        val setHash = D0.j.f
        // The hash is re-applied only when composer.O is set or the stored value differs from
        // outerHash.
        if (composer.O || composer.I() != outerHash) {
            composer.updateRememberedValue(outerHash)
            composer.apply(outerHash, setHash)
        }
        val setModifier = D0.j.c
        S.d_2.P(composer, outerModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // Remembered bitmap of this page, loaded whenever the page changes
        composer.S(576379892)
        var remembered = composer.I()
        // The null holder is created only when the slot holds the Composer.Empty marker, so later passes
        // reuse the same holder and keep the loaded bitmap.
        if (remembered == Composer.Empty) {
            remembered = S.d_2.I(null)
            composer.c0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val bitmapState = remembered as MutableState<Bitmap?>
        composer.q(false)
        val loadPage: suspend CoroutineScope.() -> Unit = {
            renderPageLauncher(bitmapState, viewModel, renderer, page)
        }
        S.d_2.e(composer, page, loadPage)

        // Inner box with the selection border
        val fillMaxSize = Modifier.fillMaxSize()
        // Both borders share width 1f and the same corner shape; only the colour marks the
        // selected page.
        val border = if (pageSelection.currentPage == page) {
            val selectedColor = Color(4294922577L)
            val shape = RoundedCornerShape(cornerRadius.dp)
            val brush = SolidColor(selectedColor)
            Modifier.border(1.dp, brush, shape)
        } else {
            val unselectedColor = Color.Transparent
            val shape = RoundedCornerShape(cornerRadius.dp)
            val brush = SolidColor(unselectedColor)
            Modifier.border(1.dp, brush, shape)
        }
        val borderedModifier = fillMaxSize.then(border)
        val innerPolicy = F.n.e(alignment, false)
        val innerHash = composer.P
        val innerLocals = composer.n()
        val innerModifier = e0.m.d(composer, borderedModifier)
        if (!hasApplier) {
            S.d_2.E()
            throw NullPointerException()
        }
        composer.W()
        if (composer.O) {
            composer.m(nodeConstructor)
        } else {
            composer.f0()
        }
        S.d_2.P(composer, innerPolicy, setMeasurePolicy)
        S.d_2.P(composer, innerLocals, setLocals)
        if (composer.O || composer.I() != innerHash) {
            composer.updateRememberedValue(innerHash)
            composer.apply(innerHash, setHash)
        }
        S.d_2.P(composer, innerModifier, setModifier)
        // This is null until renderPageLauncher has stored a result.
        val bitmap = bitmapState.value
        val pageColor = l0.r_2.c
        val rectangleShape = G_2.a
        T4_2.a(bitmap, androidx.compose.foundation.a_2.a(fillMaxSize, pageColor, rectangleShape), ContentScale.FillBounds, composer, 1573304)
        composer.q(true)

        // Page number label
        U_2.b(
            (page + 1).toString(),
            androidx.compose.foundation.a_2.a(
                boxScope.a(modifier, Alignment.BottomCenter).then(Modifier.fillMaxWidth()),
                G_2.b(1929379840),
                rectangleShape
            ).padding(vertical = 3.dp),
            pageColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
            composer.l(Y_2.a).bodySmall, composer, 384, 0, 65016
        )
        composer.q(true)
    }
}
