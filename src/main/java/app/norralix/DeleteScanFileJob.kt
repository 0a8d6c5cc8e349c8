/*
 * Removes the holder's scanned file from the FileScanner set that matches its type, then deletes
 * the file from disk. Each branch copies the current set, removes one entry and stores a new
 * synchronized HashSet, so observers of the value receive a new object. If the type matches no
 * branch, no set changes, but the file is still deleted.
 */
package app.norralix

import app.scan.FileScanner
import app.scan.ScanFileData
import java.io.File
import java.util.Collections

class DeleteScanFileJob(private val owner: ScanItemHolder) {
    fun run() {

        val scanFileData = owner.scanFileData
        val type = scanFileData.type
        val filePath = scanFileData.filePath

        val file = File(filePath)

        when (type) {
            "typePdf" -> {
                val pdfFiles = FileScanner.pdfFiles
                val list = pdfFiles.value.toMutableList()
                // Removal depends on ScanFileData equality. The probe carries only the path, file
                // and type, with a blank name and zero numbers, so it matches a stored entry only
                // if equals ignores those fields.
                list.remove(ScanFileData(filePath, "", 0L, 0L, file, "typePdf"))
                pdfFiles.value = Collections.synchronizedSet(list.toHashSet())
            }

            "typePpt" -> {
                val pptFiles = FileScanner.pptFiles
                val list = pptFiles.value.toMutableList()
                list.remove(ScanFileData(filePath, "", 0L, 0L, file, "typePpt"))
                pptFiles.value = Collections.synchronizedSet(list.toHashSet())
            }

            "typeExcel" -> {
                val xlsFiles = FileScanner.xlsFiles
                val list = xlsFiles.value.toMutableList()
                list.remove(ScanFileData(filePath, "", 0L, 0L, file, "typeExcel"))
                xlsFiles.value = Collections.synchronizedSet(list.toHashSet())
            }

            "typeDoc" -> {
                // This branch reads from docFilesFlow and writes the result to docFiles.
                val list = FileScanner.docFilesFlow.value.toMutableList()
                list.remove(ScanFileData(filePath, "", 0L, 0L, file, "typeDoc"))
                FileScanner.docFiles.value = Collections.synchronizedSet(list.toHashSet())
            }
        }

        // A failed deletion is ignored
        runCatching { file.delete() }
    }
}
