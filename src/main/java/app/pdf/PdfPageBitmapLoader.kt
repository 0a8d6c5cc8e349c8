/*
 * Handles each page index from a flow: it notifies onPageChanged, renders that page at the stored
 * size, publishes the bitmap and clears the loading flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pdf

import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import app.ads.loader.renderPageToBitmap
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.FlowCollector

class PdfPageBitmapLoader(
    val onPageChanged: (Any) -> Unit,
    val viewModel: PdfViewModel,
    val pdfRenderer: PdfRenderer,
    val pageSizeState: MutableState<IntSize>,
    val bitmapState: MutableState<Bitmap?>,
    val isLoadingState: MutableState<Boolean?>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onPageChanged(value)
        // The packed size keeps the width in the high and the height in the low 32 bits
        val width = (pageSizeState.value.packedValue shr 32).toInt()
        // A packed value of 0x0000043800000780 gives a width of 1080 and a height of 1920.
        val height = (pageSizeState.value.packedValue and 0xFFFFFFFFL).toInt()
        bitmapState.value = viewModel.renderPageToBitmap(
            pdfRenderer,
            value,
            width,
            height
        )
        // The flag is cleared only after rendering returns. If rendering throws, the flag keeps
        // its old value and the exception ends the collection.
        isLoadingState.value = false
    }
}
