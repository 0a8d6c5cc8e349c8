package app.pdf

import android.content.Context
import S.f0_2
import app.main.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.openPdfLauncher(viewModel: PdfViewModel, context: Context, pageCount: f0_2) {
    // Copying and opening run on the IO dispatcher, with ExceptionHandlerElement as this block's
    // exception handler.
    withContext(ExceptionHandlerElement(CoroutineExceptionHandler.Key, 1) + Dispatchers.IO) {
        openPdfCoroutine(viewModel, context, pageCount)
    }
}
