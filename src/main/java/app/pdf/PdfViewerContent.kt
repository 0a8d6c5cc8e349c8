@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pdf

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import android.graphics.pdf.PdfRenderer
import app.ads.loader.PdfViewer
import androidx.compose.ui.Modifier

class PdfViewerContent(
    val viewModel: PdfViewModel,
    val pdfRenderer: PdfRenderer,
    val pageIndex: Int,
    val modifier: Modifier,
    val onPageChanged: (Any) -> Unit,
    val updatedChanged: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured flags before they go to updateChangedFlags. PdfViewer then runs again
        // with the same captured arguments.
        val changedFlags = updateChangedFlags(updatedChanged or 1)
        PdfViewer(
            viewModel,
            pdfRenderer,
            pageIndex,
            modifier,
            onPageChanged,
            composer,
            changedFlags
        )
    }
}
