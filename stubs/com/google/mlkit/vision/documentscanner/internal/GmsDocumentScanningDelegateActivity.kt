// Stand-in for the ML Kit document scanner's screen (GmsDocumentScanningDelegateActivity; the
// scanner needs a camera and Play services, which can't be had here). It scans the file that the
// system property reamadgea.scan.input names: a PDF is taken as it is, an image becomes a one-page
// PDF. The PDF goes to the app's cache and comes back as a GmsDocumentScanningResult under
// "extra_scanning_result". Without an input it returns RESULT_CANCELED, as when the user backs out.
package com.google.mlkit.vision.documentscanner.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class GmsDocumentScanningDelegateActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No camera scanner is shown as in ML Kit: the document is the file this system property
        // names, and without one the screen cancels at once.
        val input = System.getProperty("reamadgea.scan.input")?.let(::File)?.takeIf { it.isFile }
        if (input == null) {
            setResult(RESULT_CANCELED)
        } else {
            val pdf = File(File(cacheDir, "mlkit_docscan_ui_client").apply { mkdirs() }, "${System.currentTimeMillis()}.pdf")
            // What the platform renderer cannot open as a PDF is taken as an image
            val pages = try {
                PdfRenderer(ParcelFileDescriptor.open(input, ParcelFileDescriptor.MODE_READ_ONLY)).use { it.pageCount }
            } catch (e: IOException) {
                0
            }
            // ML Kit renders the pages it captured; here a PDF input is copied unchanged, and its
            // page count is whatever PdfRenderer reports for it.
            if (pages > 0) input.copyTo(pdf, true) else writeImagePdf(input, pdf)
            val result = GmsDocumentScanningResult(GmsDocumentScanningResult.Pdf(Uri.fromFile(pdf), maxOf(pages, 1)))
            setResult(RESULT_OK, Intent().putExtra("extra_scanning_result", result))
        }
        finish()
    }

    /** A one-page PDF showing [image] at its pixel size (JPEG, DCTDecode). */
    private fun writeImagePdf(image: File, out: File) {
        val bitmap = BitmapFactory.decodeFile(image.path) ?: throw IOException("Not a PDF or an image: $image")
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val (w, h) = bitmap.width to bitmap.height
        val drawing = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
        val body = ByteArrayOutputStream().apply { write("%PDF-1.4\n".toByteArray()) }
        val offsets = mutableListOf<Int>()
        fun obj(dictionary: String, stream: ByteArray? = null) {
            offsets += body.size()
            body.write("${offsets.size} 0 obj\n$dictionary\n".toByteArray())
            if (stream != null) body.write("stream\n".toByteArray() + stream + "\nendstream\n".toByteArray())
            body.write("endobj\n".toByteArray())
        }
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [3 0 R] /Count 1 >>")
        obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>")
        obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size} >>", jpeg)
        obj("<< /Length ${drawing.size} >>", drawing)
        val xref = body.size()
        val table = offsets.joinToString("") { "%010d 00000 n \n".format(it) }
        body.write("xref\n0 6\n0000000000 65535 f \n${table}trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        out.writeBytes(body.toByteArray())
    }

    companion object {
        /** The scan intent as Play services' own scanning screen takes it (used only inside Play services). */
        @JvmStatic
        fun v(context: Context, intent: Intent): Intent = Intent(intent)
    }
}
