/*
 * Holds one PDF's state for a screen: path and flags read from SavedStateHandle, the open
 * PdfRenderer in a StateFlow, a bitmap cache and the mutex that openPdfCoroutine locks.
 * openDocument returns the count the open path writes, and onCleared closes the current renderer.
 */
package app.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class PdfViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    override fun onCleared() {
        runCatching { rendererState.value?.close() }
    }

    val rendererState: MutableStateFlow<PdfRenderer?> = MutableStateFlow(null)
    val bitmapCache: BitmapCache = BitmapCache(this)
    /**
     * A missing and a false saved value both give false.
     */
    val copyToSelf: Boolean = savedStateHandle.get<Boolean>("copyToSelf") == true
    val fileName: String? = savedStateHandle.get<String>("fileName")
    val mutex: Mutex = Mutex()
    var filePath: String? = savedStateHandle.get<String>("filePath")

    /**
     * Opens the document, copying a scanned PDF into app storage first, and returns its page
     * count, or -1 when it cannot be opened.
     */
    suspend fun openDocument(context: Context): Int {
        // -1 is also what openPdfCoroutine writes when opening fails, so a failure and an
        // unwritten count read the same.
        val pageCount = mutableIntStateOf(-1)
        coroutineScope { openPdfLauncher(this@PdfViewModel, context, pageCount) }
        return pageCount.intValue
    }
}
