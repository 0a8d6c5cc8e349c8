package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import S.a0_2
import app.ads.loader.loadPageBitmap
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.renderPageCoroutine(
    state: a0_2<Bitmap?>,
    viewModel: PdfViewModel,
    renderer: PdfRenderer,
    pageIndex: Int
) {
    // The state is overwritten with whatever loadPageBitmap returns, including null.
    state.value = viewModel.loadPageBitmap(renderer, pageIndex)
}
