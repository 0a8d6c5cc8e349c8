/*
 * Fills a lazy list with a leading item, then itemCount page items built from PageItemContent,
 * then a trailing item, in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.pdf

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PdfLazyRowContent(
    val itemCount: Int,
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val viewModel: PdfViewModel,
    val pdfRenderer: PdfRenderer
) : Function1<LazyListScope, Unit> {

    // Adds the page items between a leading and a trailing item
    override fun invoke(scope: LazyListScope) {
        scope.item(content = PdfViewerSingletons.leadingItem)
        val pageItem = PageItemContent(coroutineScope, pagerState, viewModel, pdfRenderer)
        val content = composableLambdaInstance(-151820007, true, pageItem)
        val item = G.f_2(null, G.r_2.i, content)
        (scope as LazyListIntervalContent).intervals.addInterval(itemCount, item)
        scope.item(content = PdfViewerSingletons.trailingItem)
    }
}
