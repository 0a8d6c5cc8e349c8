/*
 * Turns the value read from the pager into a snapshot flow and hands each emitted value to
 * PdfPageBitmapLoader, which renders and stores the bitmap. The coroutine runs until its scope is
 * cancelled.
 */
package app.pdf

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import app.norralix.ReturnHandleAction
import kotlinx.coroutines.CoroutineScope

class PdfRenderCoroutine(
    val pagerState: PagerState,
    val onPageChanged: (Any) -> Unit,
    val viewModel: PdfViewModel,
    val pdfRenderer: PdfRenderer,
    val pageSizeState: MutableState<IntSize>,
    val bitmapState: MutableState<Bitmap?>,
    val isLoadingState: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    // Renders a bitmap for every page the pager reports
    override suspend fun invoke(scope: CoroutineScope) {
        val currentPage = ReturnHandleAction(pagerState, 2)
        // snapshotFlow emits the first value, then only values that differ from the last, so a
        // recomposition that leaves the value unchanged triggers no render.
        val scaledFlow = snapshotFlow(currentPage as () -> Int)
        val handler = PdfPageBitmapLoader(
            onPageChanged,
            viewModel,
            pdfRenderer,
            pageSizeState,
            bitmapState,
            isLoadingState
        )
        // Values are handled one at a time, and the next one waits until the current render
        // returns.
        scaledFlow.collect(handler)
    }
}
