/*
 * Opens a scanned file, sending the open through an ad request first when an activity is
 * available. A mode-0 instance builds a mode-1 instance of itself and then either runs it at once
 * or hands it, wrapped in a ClickForwarder, to AdRequestHelper with placement "3". The mode-1
 * instance does the opening: "typePdf" files go to the in-app PdfRenderActivity, and every other
 * file goes out as an ACTION_VIEW intent.
 */
package app.norralix

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.ClickLanInFunc
import app.scan.ScanFileData
import app.ads.loader.AdRequestHelper
import app.main.ContextUtils
import app.ads.loader.getMimeType
import app.placement.AdPlacement
import java.io.File
import ppsa.vee.reamadgea.ui.pdf.PdfRenderActivity

internal class OpenPdfAction : Function0<Any?> {
    /**
     * 0 means go through the ad request and 1 means open the file directly. Only the constructor
     * that is called sets it.
     */
    private val mode: Int
    private val context: Context
    private val data: ScanFileData

    constructor(context: Context, data: ScanFileData) {
        mode = 0; this.context = context; this.data = data
    }

    /**
     * Takes the same parameters in swapped order, and that order alone selects mode 1.
     */
    constructor(data: ScanFileData, context: Context) {
        mode = 1; this.data = data; this.context = context
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val openAction = OpenPdfAction(data, context)
                val activity = ContextUtils.getActivity(context)
                // When no activity is found for the context, the ad step is skipped and the file
                // opens straight away.
                if (activity == null) openAction.invoke()
                else AdRequestHelper.handleAdRequest(
                    ClickLanInFunc,
                    AdHandlerModelOpenOrInter(
                        activity,
                        AdPlacement("3", false),
                        ClickForwarder(openAction, 2)
                    )
                )
            }
            else -> {
                if (data.type == "typePdf") {
                    val intent = Intent(context, PdfRenderActivity::class.java)
                    intent.putExtra("filePath", data.filePath)
                    intent.putExtra("fileName", data.fileName)
                    // Without an activity the viewer needs a task of its own.
                    if (ContextUtils.getActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    val targetFile: File = data.file
                    try {
                        // A content URI from the app's FileProvider authority is tried first. If
                        // that throws, for example because the file lies outside the provider's
                        // configured paths, a file URI is used instead, and null if that also
                        // throws.
                        val uri: Uri? = try {
                            FileProvider.getUriForFile(
                                context, context.packageName
                                        + ".pdfviewerRProvider", targetFile
                            )
                        } catch (e: Throwable) {
                            try {
                                e.printStackTrace()
                                Uri.fromFile(targetFile)
                            } catch (e2: Throwable) {
                                e2.printStackTrace()
                                null
                            }
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        // NEW_TASK is always added so the start also works from a non-activity
                        // context. The read grant lets the receiving app open the content URI.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(
                            uri,
                            getMimeType(".${targetFile.extension}")
                        )
                        val result = runCatching { context.startActivity(intent) }
                        if (result.isFailure) {
                            // No viewer for the detected type, offer any app instead
                            intent.setDataAndType(uri, "*/*")
                            // If this second start also throws, the outer catch only prints the
                            // stack trace.
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return Unit
    }
}
