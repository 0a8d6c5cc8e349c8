// Stand-in for the platform PDF renderer (android.graphics.pdf.PdfRenderer), which has no engine on Robolectric:
// a Robolectric shadow applied through robolectric.properties (shadows=...).
package pdfshadow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the platform's PDF renderer (android.graphics.pdf.PdfRenderer), which does not run
 * on Robolectric: its native runtime has no PDF engine. The page count is read from the file by
 * counting its /Type /Page objects; each page is drawn as a plain page (white, a grey border and
 * its number). Applied through robolectric.properties (shadows=).
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var renderer: PdfRenderer
    private lateinit var input: ParcelFileDescriptor
    private var pageCount = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // The platform parses the document; here the count is the number of /Type /Page matches in
        // the raw bytes, so page objects inside compressed object streams are not counted.
        pageCount = PAGE_OBJECT.findAll(text).count()
        // As on a device, a file that is no PDF does not open
        if (!text.startsWith("%PDF") || pageCount == 0) throw IOException("file not in PDF format or corrupted")
    }

    @Implementation
    fun getPageCount(): Int = pageCount

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        require(index in 0 until pageCount) { "Invalid page index" }
        val constructor = PdfRenderer.Page::class.java
            .getDeclaredConstructor(PdfRenderer::class.java, Int::class.javaPrimitiveType)
        constructor.isAccessible = true
        return constructor.newInstance(renderer, index)
    }

    @Implementation
    fun close() = input.close()

    private companion object {
        // "/Type /Page" but not "/Type /Pages" (the page tree)
        val PAGE_OBJECT = Regex("/Type\\s*/Page(?![A-Za-z])")
    }
}

/** The pages of [ShadowPdfRenderer]: A4 in points, drawn as a plain page with its number. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private var index = 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        this.index = index
    }

    @Implementation
    fun getIndex(): Int = index

    /**
     * Every page reports A4 in points whatever its MediaBox says, while the platform returns each
     * page's own size.
     */
    @Implementation
    fun getWidth(): Int = 595

    @Implementation
    fun getHeight(): Int = 842

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        val canvas = Canvas(destination)
        val width = destination.width.toFloat()
        val height = destination.height.toFloat()
        // None of the page's content is drawn, and destClip, transform and renderMode are ignored.
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = Color.GRAY
        paint.strokeWidth = maxOf(2f, width / 60)
        val inset = paint.strokeWidth / 2
        canvas.drawRect(inset, inset, width - inset, height - inset, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.DKGRAY
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = minOf(width, height) / 3
        canvas.drawText("${index + 1}", width / 2, (height + paint.textSize * 0.7f) / 2, paint)
    }

    @Implementation
    fun close() {
    }
}
