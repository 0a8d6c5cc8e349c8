/*
 * Handles two unrelated jobs, and kind chooses between them. Kind also decides what the four
 * Any-typed constructor fields hold. Kind 0 handles a native ad click: it bumps a stored daily
 * counter and its timestamp, posts a click-logging ReadmanageClickUseCase, runs pending actions on
 * the AdResultModel, and then fires the ad's onClickAd callback. Any other kind sorts a File by
 * its extension. It then adds the file's ScanFileData to the matching caller-supplied set and to
 * the matching FileScanner set.
 */
package app.ads

import app.adhandler.AdHandlerModelNative
import app.ads2.AdResultModel
import app.scan.FileScanner
import app.scan.ScanFileData
import app.settings.AppPrefs
import events.EventBus
import fileutil.extensionOf
import java.io.File

/**
 * In kind 0, pdfFiles is a FunctionEntry, docFiles an AdResultModel, excelFiles an
 * AdHandlerModelNative and pptFiles a String. In every other kind all four are
 * MutableSet<ScanFileData>. A mismatch fails at the casts below with ClassCastException.
 */
class FileClassifierAction (
    val kind: Int,
    val pdfFiles: Any,
    val docFiles: Any,
    val excelFiles: Any,
    val pptFiles: Any
)     : Function1<Any?, Unit> {
    override fun invoke(file: Any?) {
        when (kind) {
            0 -> {
                val functionEntry = pdfFiles as FunctionEntry
                val adHandlerModel = excelFiles as AdHandlerModelNative
                val readmanagexin1Value  = pptFiles as String
                // Example: a stored count of 4 becomes 5, which is saved under t-func-c, with the
                // current time saved under t-func-c-time.
                val clickCount = AppPrefs.dailyFuncCountC + 1
                val currentTimeMillis = System.currentTimeMillis()
                AppPrefs.getFuncStore().putLong(currentTimeMillis , "t-func-c-time")
                AppPrefs.getFuncStore().putInt(clickCount, "t-func-c")
                // Kind 2 makes the posted use case log readmanage_ddj with this scene and value
                // once it is invoked with a UseCaseScope.
                EventBus.post(ReadmanageClickUseCase(adHandlerModel,readmanagexin1Value,2))
                (docFiles as AdResultModel).processPendingActions()
                adHandlerModel.onClickAd.invoke()
            }
            else -> {
                val file = file as File
                val extension = extensionOf(file)
                // A file with no extension yields null and is added nowhere.
                val invoke : Pair<String, ScanFileData>? = if (extension.length == 0) {
                    null
                } else {
                    var typeExcel : Pair<String, ScanFileData>? = null
                    val name = file.name
                    val path = file.absolutePath
                    val lastModified = file.lastModified()
                    val length = file.length()
                    // Checks run in the order pdf, xls, doc, ppt, so an extension listed in more
                    // than one group lands in the first match. An extension that matches none
                    // leaves the pair null.
                    if (FileScanner.hasAnyExtension(extension, FileScanner.pdfExtensions)) {
                        typeExcel = Pair("typePdf", ScanFileData(path, name, length, lastModified, file,"typePdf"))
                    } else if (FileScanner.hasAnyExtension(extension, FileScanner.xlsExtensions)) {
                        typeExcel = Pair("typeExcel", ScanFileData(path, name, length, lastModified, file,"typeExcel"))
                    } else {
                        if (FileScanner.hasAnyExtension(extension, FileScanner.docExtensions)) {
                            typeExcel = Pair("typeDoc", ScanFileData(path, name, length, lastModified, file,"typeDoc"))
                        } else if (FileScanner.hasAnyExtension(extension, FileScanner.pptExtensions)) {
                            typeExcel = Pair("typePpt", ScanFileData(path, name, length, lastModified, file,"typePpt"))
                        }
                    }
                    typeExcel
                }
                if (invoke != null) {
                    // The tag string picks the pair of sets. Each file goes into the set local to
                    // this pass and into the shared FileScanner set. A set does not add an entry
                    // equal to one it already holds.
                    when (invoke.first) {
                        "typeDoc" -> {
                            (docFiles as MutableSet<ScanFileData>).add(invoke.second)
                            (FileScanner.docFiles.value as MutableSet<ScanFileData>).add(invoke.second)
                        }
                        "typeExcel" -> {
                            (excelFiles as MutableSet<ScanFileData>).add(invoke.second)
                            (FileScanner.xlsFiles.value as MutableSet<ScanFileData>).add(invoke.second)
                        }
                        "typePdf" -> {
                            (pdfFiles as MutableSet<ScanFileData>).add(invoke.second)
                            (FileScanner.pdfFiles.value as MutableSet<ScanFileData>).add(invoke.second)
                        }
                        "typePpt" -> {
                            (pptFiles as MutableSet<ScanFileData>).add(invoke.second)
                            (FileScanner.pptFiles.value as MutableSet<ScanFileData>).add(invoke.second)
                        }
                    }
                }
            }
        }
    }
}
