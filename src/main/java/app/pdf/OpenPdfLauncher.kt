/*
 * Moves the open onto Dispatchers.IO with an ExceptionHandlerElement added to the context, and
 * suspends the caller until openPdfCoroutine has written pageCount.
 */
package app.pdf

import android.content.Context
import androidx.compose.runtime.MutableIntState
import app.main.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.openPdfLauncher(viewModel: PdfViewModel, context: Context, pageCount: MutableIntState) {
    withContext(ExceptionHandlerElement(CoroutineExceptionHandler.Key, 1) + Dispatchers.IO) {
        openPdfCoroutine(viewModel, context, pageCount)
    }
}
