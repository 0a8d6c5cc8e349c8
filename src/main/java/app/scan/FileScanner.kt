package app.scan

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.core.content.PermissionChecker
import app.ads.FileClassifierAction
import app.animation.ScanItemHolder
import app.main.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections

object FileScanner {

    private var scanJob: Job? = null

    /**
     * Extensions are lowercase and have no leading dot; hasAnyExtension compares them in any case.
     */
    val pdfExtensions = arrayOf("pdf") // pdf documents
    val xlsExtensions = arrayOf("xlsx", "xls")  // spreadsheet files
    val docExtensions = arrayOf("doc", "docx") // word documents
    val pptExtensions = arrayOf("ppt", "pptx") // presentation files

    // Scan state: 1 while a scan runs, 0 otherwise
    private val _pdfCount = MutableStateFlow(0)
    val pdfCountFlow = _pdfCount.asStateFlow()

    // Found files per document type, held in synchronized sets
    private val _pdfFiles = MutableStateFlow(Collections.synchronizedSet<ScanFileData>(mutableSetOf<ScanFileData>()))
    val pdfFilesFlow = _pdfFiles.asStateFlow()

    private val _xlsFiles = MutableStateFlow(Collections.synchronizedSet<ScanFileData>(mutableSetOf<ScanFileData>()))
    val xlsFilesFlow = _xlsFiles.asStateFlow()

    private val _docFiles = MutableStateFlow(Collections.synchronizedSet<ScanFileData>(mutableSetOf<ScanFileData>()))
    val docFilesFlow = _docFiles.asStateFlow()

    private val _pptFiles = MutableStateFlow(Collections.synchronizedSet<ScanFileData>(mutableSetOf<ScanFileData>()))
    val pptFilesFlow = _pptFiles.asStateFlow()

    // The lists as the classifier and the delete job write them: a new set is published each time.
    val pdfFiles get() = _pdfFiles
    val xlsFiles get() = _xlsFiles
    val docFiles get() = _docFiles
    val pptFiles get() = _pptFiles

    /** The splash's scan (LoadActivity). */
    fun scan(context: Context) = startScan(context)

    fun addPdfFile(file: File) {
        val fileType = "typePdf"
        if (fileType == "typePdf") {
            // A new set is published rather than mutating the old one, because StateFlow emits
            // only when the new value is not equal to the old one. Adding a path that is already
            // present gives an equal set, so nothing is emitted.
            val newList = _pdfFiles.value.toMutableList() // Copy the current set, then publish a new one with the file added
            newList.add(ScanFileData(file.absolutePath, file.name, file.length(), file.lastModified(), file, fileType))
            _pdfFiles.value = Collections.synchronizedSet(newList.toSet())
        }
    }

    /**
     * The extension (after the last dot of a name; a bare extension as it is), in any case, must
     * equal one of [extensions]. For example, "a.PDF" and "PDF" match "pdf", while "adoc" and
     * "guide.adoc" do not match "doc".
     */
    fun hasAnyExtension(fileName: String, extensions: Array<String>): Boolean {
        for (ext in extensions) {
            if (fileName.substringAfterLast('.').equals(ext, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun startScan(context: Context) {
        // A call made while a scan is still active returns here before the reset, so the current
        // lists are left as they are.
        if (scanJob?.isActive == true) {
            return
        }

        // Reset file lists
        _pdfFiles.value = Collections.synchronizedSet(mutableSetOf<ScanFileData>())
        _xlsFiles.value = Collections.synchronizedSet(mutableSetOf<ScanFileData>())
        _docFiles.value = Collections.synchronizedSet(mutableSetOf<ScanFileData>())
        _pptFiles.value = Collections.synchronizedSet(mutableSetOf<ScanFileData>())

        // Check permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The lists were already emptied above, so a missing permission leaves them empty and
            // starts no scan. Android 11 (R) and later needs all-files access. Older versions need
            // both read and write storage permission.
            if (!Environment.isExternalStorageManager()) {
                return
            }
        } else if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED ||
            PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            return
        }

        val errorHandler = ExceptionHandlerElement(CoroutineExceptionHandler, 1)
        // A new scope is made for each scan. Only the returned Job is kept, and the active check
        // at the top of this method reads it.
        scanJob = CoroutineScope(errorHandler + Dispatchers.IO + SupervisorJob()).launch(ExceptionHandlerElement(CoroutineExceptionHandler, 10) + Dispatchers.IO) {
            // Mark scanning as running (1)
            _pdfCount.value = 1

            val pdfFileList = Collections.synchronizedSet<ScanFileData>(mutableSetOf())
            val xlsFileList = Collections.synchronizedSet<ScanFileData>(mutableSetOf())
            val docFileList = Collections.synchronizedSet<ScanFileData>(mutableSetOf())
            val pptFileList = Collections.synchronizedSet<ScanFileData>(mutableSetOf())

            val scanner = ScanItemHolder(
                FileClassifierAction(
                    kind = 1,
                    pdfFiles = pdfFileList,
                    docFiles = docFileList,
                    excelFiles = xlsFileList,
                    pptFiles = pptFileList
                )
            )
            scanner.scanStorage()
            _pdfFiles.value = pdfFileList
            _xlsFiles.value = xlsFileList
            _docFiles.value = docFileList
            _pptFiles.value = pptFileList

            // Mark scanning as done (0)
            _pdfCount.value = 0
        }
    }
}
