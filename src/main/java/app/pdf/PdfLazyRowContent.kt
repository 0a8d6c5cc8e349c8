package app.pdf

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.internal.composableLambdaInstance
import G.b
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PdfLazyRowContent(
    val itemCount: Int,
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val viewModel: PdfViewModel,
    val pdfRenderer: PdfRenderer
) : Function1<G.h_2, Unit> {

    // Adds the page items between a leading and a trailing item
    override fun invoke(scope: G.h_2) {
        // Call order sets placement: leading first, then the pages, then trailing.
        scope.item(content = PdfViewerSingletons.leadingItem)
        val pageItem = PageItemContent(coroutineScope, pagerState, viewModel, pdfRenderer)
        val content = composableLambdaInstance(-151820007, true, pageItem)
        val item = G.f_2(null, G.r_2.i, content)
        // This adds itemCount page items that share one content. A count of 0 leaves only the
        // leading and trailing items.
        scope.b.c(itemCount, item)
        scope.item(content = PdfViewerSingletons.trailingItem)
    }
}
