/*
 * Shows an open PDF one page at a time in a horizontal pager, with a tap-toggled strip of page
 * thumbnails beneath it. Both render functions lock the view model's mutex before opening a page,
 * so thumbnail and full-page renders through the shared PdfRenderer never overlap. Thumbnails go
 * through the per-page cache, while full pages are rendered afresh at the measured size of the
 * page box. PdfPageContent reacts to every change of current page or box size by reporting the
 * page and re-rendering into one bitmap state, and clicking a thumbnail scrolls the pager, which
 * feeds that same path.
 */
package app.ads.loader

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pdf.PdfViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock

const val PAGE_PADDING_DP = 6

const val PAGE_MIN_SCALE = 10

const val PAGE_CACHE_LIMIT = 9

// Thumbnails are rendered at a fixed size and cached per page.
suspend fun PdfViewModel.loadPageBitmap(
    pdfRenderer: PdfRenderer,
    pageIndex: Int,
): Bitmap {
    // PdfRenderer allows only one open page at a time, and the lock also keeps a cache lookup and
    // the later put from interleaving between callers.
    return mutex.withLock {
        // The continuation is resumed before the block returns, so no real suspension happens
        // here; a throw from openPage or render propagates out and withLock still releases the
        // mutex.
        suspendCancellableCoroutine { continuation ->
            val cachedBitmap = bitmapCache[pageIndex]
            if (cachedBitmap != null) {
                continuation.resume(cachedBitmap)
            } else {
                val page = pdfRenderer.openPage(pageIndex)

                val newBitmap = Bitmap.createBitmap(100, 144, Bitmap.Config.ARGB_8888)

                page.render(
                    newBitmap,
                    null,
                    null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                )
                page.close()

                // Later calls for this index that still find it in the cache get back this same
                // Bitmap object.
                bitmapCache.put(pageIndex, newBitmap)
                continuation.resume(newBitmap)
            }
        }
    }
}

// Resumes with null when the page cannot be rendered.
internal suspend fun PdfViewModel.renderPageToBitmap(
    pdfRenderer: PdfRenderer,
    pageIndex: Int,
    width: Int,
    height: Int,
): Bitmap? {
    return mutex.withLock {
        suspendCancellableCoroutine { continuation ->
            runCatching {
                // use closes the page after rendering, freeing the renderer for the next caller
                // that takes the lock.
                pdfRenderer.openPage(pageIndex).use { page ->
                    val newBitmap = Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888,
                    )

                    page.render(
                        newBitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                    )
                    continuation.resume(newBitmap)
                }
            }.onFailure {
                continuation.resume(null)
            }
        }
    }
}

@Composable
fun PdfPageContent(
    viewModel: PdfViewModel,
    pdfRenderer: PdfRenderer,
    pageIndex: Int,
    modifier: Modifier,
    onPageChanged: (Int) -> Unit,
) {

    // Holds only the current page's bitmap; each new render replaces it.
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var showThumbnails by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // pageIndex is used as the page count, so a value of 12 gives pager pages 0 to 11.
    val pagerState = rememberPagerState(pageCount = { pageIndex })
    // Starts at zero until the box is measured, so the first render attempt yields null and
    // another follows once onSizeChanged stores the real size.
    var pageSize by remember { mutableStateOf(IntSize.Zero) }

    // Re-render the visible page whenever it or the available size changes.
    LaunchedEffect(pagerState) {
        // Changes are handled one at a time, so a page change during a slow render waits for it to
        // finish; hiding the thumbnails here closes the strip after a thumbnail click moves the
        // current page.
        snapshotFlow { pagerState.currentPage to pageSize }.collect { (page, size) ->
            onPageChanged(page)
            showThumbnails = false
            bitmap = viewModel.renderPageToBitmap(
                pdfRenderer = pdfRenderer,
                pageIndex = page,
                width = size.width,
                height = size.height,
            )
        }
    }

    Column(modifier = modifier) {
        // The weight gives this box whatever height the strip below leaves, and its measured size
        // becomes the render size.
        Box(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged { pageSize = it }
                .pointerInput(Unit) {
                    // A tap toggles the thumbnail strip.
                    detectTapGestures { showThumbnails = !showThumbnails }
                },
            contentAlignment = Alignment.Center,
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 18.dp),
            ) { page ->
                if (page == pagerState.currentPage) {
                    bitmap?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
        if (showThumbnails) {
            // Remembered inside the branch, so the list state is new each time the strip opens and
            // the effect below scrolls it to the current page.
            val listState = rememberLazyListState()
            LaunchedEffect(Unit) {
                listState.scrollToItem(pagerState.currentPage)
            }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(106.dp),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One item per page; each item loads its thumbnail once per index through the
                // cache.
                items(pageIndex) { index ->
                    var thumbnail by remember { mutableStateOf<Bitmap?>(null) }
                    LaunchedEffect(index) {
                        thumbnail = viewModel.loadPageBitmap(
                            pdfRenderer = pdfRenderer,
                            pageIndex = index,
                        )
                    }
                    thumbnail?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                // animateScrollToPage suspends, so it runs on the composition's
                                // scope instead of inside the click callback.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                        )
                    }
                }
            }
        } else {
            // Matches the strip's 106 dp height so toggling the thumbnails does not resize the
            // page box, which would otherwise start a fresh render through onSizeChanged.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(106.dp)
                    .padding(horizontal = 20.dp),
            )
        }
    }
}

@Composable
fun PdfPageScreen(
    viewModel: PdfViewModel = viewModel(),
    onBackClick: () -> Unit,
) {
    val pdfRenderer by viewModel.rendererState.collectAsState()
    // Stays -1 until openDocument returns, so the counter reads 1/-1 before loading and, for
    // example, 3/12 on the third page of a twelve-page file.
    var pageCount by remember { mutableIntStateOf(-1) }
    var currentPageIndex by remember { mutableIntStateOf(0) }
    val fileName = viewModel.fileName ?: ""
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        pageCount = viewModel.openDocument(context)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        PdfTopBar(
            title = fileName,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = painterResource(2131165374),
            onNavigationClick = { onBackClick() },
        ) {
            Text(text = "${currentPageIndex + 1}/$pageCount")
        }
        // Nothing below the top bar is drawn until the renderer state holds a value.
        pdfRenderer?.let {
            PdfViewer(
                viewModel = viewModel,
                pdfRenderer = it,
                pageIndex = pageCount,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onPageChanged = {
                    currentPageIndex = it as Int
                },
                composer = currentComposer,
                changed = 0,
            )
        }
    }
}

// Appends the part, separated from earlier parts by '+'.
fun appendWithPlus(part: String, builder: StringBuilder) {
    // Appending "a" then "b" to an empty builder gives "a+b"; a builder that already has content
    // gets a '+' before the first part too.
    if (builder.length > 0) {
        builder.append('+')
    }
    builder.append(part)
}

const val PAGE_LIST_COLUMNS = 5

const val PAGE_SPACING_DP = 15
