/*
 * Shows a PDF as a horizontal pager with a thumbnail strip below it, and takes the composer and
 * the changed flags as ordinary arguments through invokeComposable. Remembered states connect the
 * parts. The measured size of the page area restarts the render coroutine. The bitmap state is
 * handed to both that coroutine and every pager page. A pointer handler on the page area gets
 * showThumbnails, which picks the strip or an equally tall spacer.
 */
package app.ads.loader

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.pdf.PagerStateCollector
import app.pdf.PdfLazyRowContent
import app.pdf.PdfRenderCoroutine
import app.pdf.PdfViewModel
import app.pdf.ScrollToPageCoroutine

/**
 * PdfPageContent in the compiled form that PdfViewerContent restarts, built from the app/pdf
 * pieces: the pager renders the current page at the measured size (PdfRenderCoroutine), a tap
 * shows the thumbnail strip (PdfLazyRowContent) with the current page marked.
 */
fun PdfViewer(
    viewModel: PdfViewModel,
    pdfRenderer: PdfRenderer,
    pageIndex: Int,
    modifier: Modifier,
    onPageChanged: (Any) -> Unit,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer, changed) {
    // One state is handed to both the render coroutine and each PdfPageContent, and it starts as
    // null.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // It starts as true, and only the render coroutine receives it here.
    val isLoadingState = remember { mutableStateOf<Boolean?>(true) }
    val pageSizeState = remember { mutableStateOf(IntSize.Zero) }
    // It is typed Any? as PagerStateCollector takes it. Only a value equal to true shows the
    // strip, so null or any other value leaves the spacer.
    val showThumbnails = remember { mutableStateOf<Any?>(false) }
    // The scope lives while PdfViewer is composed and is handed to the thumbnail content.
    val coroutineScope = rememberCoroutineScope()
    // pageIndex is the document's page count (PdfPageScreen).
    val pagerState = rememberPagerState(pageCount = { pageIndex })

    // Renders again when the measured size changes; the first size is zero and renders nothing.
    LaunchedEffect(pagerState, pageSizeState.value) {
        // The effect's keys restart it. A new pagerState or a new size cancels the running
        // coroutine and starts one with the current values.
        PdfRenderCoroutine(pagerState, onPageChanged, viewModel, pdfRenderer, pageSizeState, bitmapState, isLoadingState)
            .invoke(this)
    }

    Column(modifier = modifier) {
        // onSizeChanged comes before the pager's padding, so the recorded size is the whole Box,
        // including the 20 dp and 18 dp margins. weight(1f) gives the Box the Column's height
        // minus the 106 dp slot.
        Box(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged { pageSizeState.value = it }
                .pointerInput(Unit, PagerStateCollector(showThumbnails)),
            contentAlignment = Alignment.Center,
        ) {
            // Each page composes PdfPageContent with its page index. currentComposer and 0 are
            // passed because that content takes them explicitly.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 18.dp),
            ) { page ->
                app.pdf.PdfPageContent(pagerState, bitmapState).invoke(this, page, currentComposer, 0)
            }
        }
        if (showThumbnails.value == true) {
            // The list state and the effect below are created inside this branch, so each showing
            // of the strip starts from a fresh list state and runs the scroll coroutine once.
            // Hiding the strip cancels that coroutine.
            val listState = rememberLazyListState()
            LaunchedEffect(Unit) {
                ScrollToPageCoroutine(listState, pagerState).invoke(this)
            }
            // The strip is 106 dp tall, with items 7 dp apart, centred when they don't fill the
            // width. PdfLazyRowContent gets the same page count as the pager.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(106.dp),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
                content = PdfLazyRowContent(pageIndex, coroutineScope, pagerState, viewModel, pdfRenderer),
            )
        } else {
            // Keeps the pager's size, so showing the strip renders nothing again.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(106.dp),
            )
        }
    }
}
