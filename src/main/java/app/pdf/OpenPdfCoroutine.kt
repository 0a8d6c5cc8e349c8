/*
 * Opens the view model's PDF while holding its mutex, publishes the renderer through rendererState
 * and writes the page count into pageCount. With copyToSelf set, the file is first copied into the
 * app's external "scanned" folder under a timestamped name. The source is then deleted, the copy
 * is registered with FileScanner, and filePath points at the copy.
 */
package app.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableIntState
import app.scan.FileScanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun CoroutineScope.openPdfCoroutine(viewModel: PdfViewModel, context: Context, pageCount: MutableIntState) {
    var renderer: PdfRenderer? = null
    viewModel.mutex.withLock {
        runCatching {
            var path = viewModel.filePath
            if (viewModel.copyToSelf) {
                // Names have one-second resolution, so a second copy in the same second finds the
                // target already there and copyTo throws, ending the open with -1.
                val newFile = File(context.getExternalFilesDir("scanned"), "Scan_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis())}.pdf")
                val sourceFile = File(path.orEmpty())
                sourceFile.copyTo(newFile)
                runCatching {
                    sourceFile.delete()
                }
                FileScanner.addPdfFile(newFile)
                viewModel.filePath = newFile.absolutePath
                path = newFile.absolutePath
            }
            val descriptor = ParcelFileDescriptor.open(File(path.orEmpty()), 268435456)
            // A file the renderer can't read leaves the descriptor to be closed here.
            renderer = runCatching { PdfRenderer(descriptor) }.onFailure { descriptor.close() }.getOrThrow()
            viewModel.rendererState.value = renderer
        }
    }
    // Written after the lock is released; any failure inside runCatching, a null filePath
    // included, leaves renderer null and gives -1.
    pageCount.intValue = renderer?.pageCount ?: -1
}
