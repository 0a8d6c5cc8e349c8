/*
 * Asks the view model's loadPageBitmap for pageIndex and writes the result into the given Compose
 * state, replacing its previous value.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState
import app.ads.loader.loadPageBitmap
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.renderPageCoroutine(
    state: MutableState<Bitmap?>,
    viewModel: PdfViewModel,
    renderer: PdfRenderer,
    pageIndex: Int
) {
    state.value = viewModel.loadPageBitmap(renderer, pageIndex)
}
