/*
 * Renders one page of a file-type pager. Index 0 shows PDF files, 1 Word, 2 Excel, and any other
 * index PowerPoint. Each page collects its FileScanner flow as state; when the scan result or the
 * page parameter changes, it runs its loader on the IO dispatcher, handing it that page's
 * MutableState list. The page then draws the list with FileItemList, using the shared select and
 * open callbacks. Only the PDF page uses loadedFlag, posting a LoadingPopupEvent after its first
 * load.
 */
package app.norralix

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ads.loader.FileItemList
import app.scan.FileScanner
import events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class PagerContentRenderer(
    private val page: Int,
    private val onSelect: (FileItem) -> Unit,
    private val onOpen: (FileItem) -> Unit,
    private val pdfState: MutableState<List<FileItem>>,
    private val loadedFlag: MutableState<Boolean>,
    private val docState: MutableState<List<FileItem>>,
    private val excelState: MutableState<List<FileItem>>,
    private val pptState: MutableState<List<FileItem>>,
) {

    @Composable
    operator fun invoke(scope: PagerScope, pageIndex: Int) {
        when (pageIndex) {
            0 -> {
                val filesPdf by FileScanner.pdfFilesFlow.collectAsState()

                // The effect is keyed on page and on the collected files. A new scan emission
                // cancels a running load and starts a new one. The list shown comes from pdfState,
                // not from filesPdf.
                LaunchedEffect(page, filesPdf) {
                    withContext(Dispatchers.IO) {
                        (LoadSortedItemsOne(pdfState, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                    // loadedFlag lets the popup event be posted only once across recompositions
                    // and restarts. It runs only after the IO load has returned.
                    if (!loadedFlag.value) {
                        loadedFlag.value = true
                        EventBus.post(LoadingPopupEvent(pdfState, 1))
                    }
                }

                // Reading pdfState.value during composition subscribes this page, so it redraws
                // whenever the loader writes a new list.
                val listPdf = pdfState.value
                // The wrappers are remembered per callback, so FileItemList receives the same
                // lambda across recompositions until onSelect or onOpen changes.
                val onSelectPdf = remember(onSelect) { { file: FileItem -> onSelect(file) } }
                val onOpenPdf = remember(onOpen) { { file: FileItem -> onOpen(file) } }
                FileItemList("typePdf", listPdf, onOpenPdf, onSelectPdf, Modifier.fillMaxSize())
            }

            1 -> {
                val filesDoc by FileScanner.docFilesFlow.collectAsState()
                LaunchedEffect(page, filesDoc) {
                    // Here the loader is the withContext block itself, and nothing follows it, so
                    // loadedFlag is never touched by this page.
                    withContext(Dispatchers.IO, LoadSortedItemsThree(docState, null) as suspend CoroutineScope.() -> Unit)
                }

                val listDoc = docState.value
                val onSelectDoc = remember(onSelect) { { file: FileItem -> onSelect(file) } }
                val onOpenDoc = remember(onOpen) { { file: FileItem -> onOpen(file) } }
                FileItemList("typeDoc", listDoc, onOpenDoc, onSelectDoc, Modifier.fillMaxSize())
            }

            2 -> {
                val filesExcel by FileScanner.xlsFilesFlow.collectAsState()
                LaunchedEffect(page, filesExcel) {
                    withContext(Dispatchers.IO, LoadSortedItemsFour(excelState, null) as suspend CoroutineScope.() -> Unit)
                }

                val listExcel = excelState.value
                val onSelectExcel = remember(onSelect) { { file: FileItem -> onSelect(file) } }
                val onOpenExcel = remember(onOpen) { { file: FileItem -> onOpen(file) } }
                FileItemList("typeExcel", listExcel, onOpenExcel, onSelectExcel, Modifier.fillMaxSize())
            }

            else -> {
                // Index 3, and any index beyond the first three, lands here and shows the
                // PowerPoint list.
                val filesPpt by FileScanner.pptFilesFlow.collectAsState()
                LaunchedEffect(page, filesPpt) {
                    withContext(Dispatchers.IO, LoadSortedItemsTwo(pptState, null) as suspend CoroutineScope.() -> Unit)
                }

                val listPpt = pptState.value
                val onSelectPpt = remember(onSelect) { { file: FileItem -> onSelect(file) } }
                val onOpenPpt = remember(onOpen) { { file: FileItem -> onOpen(file) } }
                FileItemList("typePpt", listPpt, onOpenPpt, onSelectPpt, Modifier.fillMaxSize())
            }
        }
    }
}
