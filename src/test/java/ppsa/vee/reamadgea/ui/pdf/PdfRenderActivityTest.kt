/*
 * Robolectric tests of the PDF viewer, opened on a small three-page PDF written to the cache
 * directory. One test turns pages by swipe and by tapping a thumbnail, checks the page counter and
 * checks that back closes the screen. The other opens the file with copyToSelf and checks that it
 * is moved into the app's scanned folder under a timestamped name and added to FileScanner's list.
 * Every step first waits, for up to 5 s, until the expected counter text is shown.
 */
package ppsa.vee.reamadgea.ui.pdf

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import app.scan.FileScanner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfRenderActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun pagesTurnBySwipeAndThumbnail() {
        val activity = open(madeUpPdf(context, "three.pdf"))
        // The counter reads as current page / page count.
        waitForText("1/3")
        compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
        waitForText("2/3")
        // A tap shows the strip: one thumbnail a page, labelled with its number
        compose.onNode(hasScrollAction()).performClick()
        listOf("1", "2", "3").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("3").performClick()
        waitForText("3/3")
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the first dispatcher callback must finish the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun copyToSelfImportsTheScanIntoThePdfList() {
        val scan = madeUpPdf(context, "scan.pdf")
        open(scan, copyToSelf = true)
        waitForText("1/3")
        // The copy is expected in the app's external files folder named scanned, and it must be
        // the only file there.
        val copies = context.getExternalFilesDir("scanned")!!.listFiles()!!.toList()
        assertEquals(1, copies.size)
        // The name is Scan_, eight digits, an underscore, six digits and .pdf.
        assertTrue(copies[0].name.matches(Regex("Scan_\\d{8}_\\d{6}\\.pdf")))
        // The source is gone afterwards, so copyToSelf moves the scan rather than keeping both.
        assertFalse(scan.exists())
        // FileScanner's flow must list the copy under its absolute path.
        assertTrue(FileScanner.pdfFilesFlow.value.any { it.filePath == copies[0].absolutePath })
    }

    private fun open(file: File, copyToSelf: Boolean = false): PdfRenderActivity {
        val intent = Intent(context, PdfRenderActivity::class.java)
            .putExtra("filePath", file.absolutePath)
            .putExtra("fileName", file.name)
            .putExtra("copyToSelf", copyToSelf)
        return Robolectric.buildActivity(PdfRenderActivity::class.java, intent).setup().get()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    companion object {
        /** A made-up PDF: a catalog, a page tree and [pages] page objects. */
        fun madeUpPdf(context: Context, name: String, pages: Int = 3): File = File(context.cacheDir, name).apply {
            // Objects 1 and 2 are the catalog and the page tree, so page n is object n+2. With
            // pages=3, kids is "3 0 R 4 0 R 5 0 R".
            val kids = (1..pages).joinToString(" ") { "${it + 2} 0 R" }
            // The file has no cross-reference table, and its pages have no content. It holds only
            // the object structure that gives the page count.
            writeText(
                "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
                    "2 0 obj << /Type /Pages /Kids [$kids] /Count $pages >> endobj\n" +
                    (1..pages).joinToString("") { "${it + 2} 0 obj << /Type /Page /Parent 2 0 R >> endobj\n" } +
                    "trailer << /Root 1 0 R >>\n%%EOF\n"
            )
        }
    }
}
