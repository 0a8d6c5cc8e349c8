/*
 * Switches to Dispatchers.IO for renderPageCoroutine so the page is loaded off the calling thread,
 * and resumes the caller only once the state holds the result.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.renderPageLauncher(
    state: MutableState<Bitmap?>,
    viewModel: PdfViewModel,
    renderer: PdfRenderer,
    pageIndex: Int
) {
    withContext(Dispatchers.IO) {
        renderPageCoroutine(state, viewModel, renderer, pageIndex)
    }
}
