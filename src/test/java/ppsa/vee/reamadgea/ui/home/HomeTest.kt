/*
 * Opts in to Compose's internal and experimental test APIs, so the home screen's composition can
 * be laid out and read as a semantics tree without a Compose test rule. Each test builds a folder
 * of known files and times, sets the all-files app op, runs FileScanner and launches MainActivity.
 * It then reads texts and taps nodes through the semantics tree. idle() mixes real sleeps, looper
 * time and forced layout, because scanning and IO run off the main looper and lazy rows exist only
 * once laid out. Started activities, intents, files left on disk and Firebase events are what the
 * tests check.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package ppsa.vee.reamadgea.ui.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.norralix.MainActivityResultCallback
import app.norralix.OpenPdfAction
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.scan.FileScanner
import com.google.android.gms.internal.ads.StandInAds
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import ppsa.vee.reamadgea.ui.pdf.PdfRenderActivity

/** The home: storage access, the file list, opening a file and its menu, launched as the splash hands over, on a made-up shared storage. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun files() {
        StandInAds.failLoads = true
        // Frames at 20 fps, as the clock moves: the looping Lottie buttons of the permission screen
        // would otherwise keep a looper idle from ending.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        ShadowEnvironment.addExternalDir("external")
        // One folder for the whole run: FileProvider keeps the roots it has read.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath())
        // The same folder serves every test, so it is emptied and refilled with the same six files
        // each time.
        STORAGE.deleteRecursively()
        // The two PDFs differ in size and date: 2048 and 1536 bytes show as 2KB and 1.5KB, and NEW
        // sorts before OLD.
        file("Docs/old.pdf", 2048, OLD)
        file("new.pdf", 1536, NEW)
        file("Docs/report.docx", 10, OLD)
        file("sheet.xlsx", 10, OLD)
        file("Talks/slides.pptx", 10, OLD)
        file("notes.txt", 10, OLD)
    }

    @Test
    fun scanListsEachTypeNewestFirst() {
        access(true)
        // An extension counts in any case; a longer one that ends like a listed one is none of them
        file("REPORT.PDF", 10, OLD - 86_400_000L)
        file("guide.adoc", 10, OLD)
        // Scanning before launch fills the flows the home screen shows.
        FileScanner.startScan(app)
        val home = launch(Intent(app, MainActivity::class.java))
        // Membership is compared as sets; the order is checked through the screen texts below.
        assertEquals(setOf("new.pdf", "old.pdf", "REPORT.PDF"), FileScanner.pdfFilesFlow.value.map { it.fileName }.toSet())
        assertEquals(setOf("report.docx"), FileScanner.docFilesFlow.value.map { it.fileName }.toSet())
        assertEquals(setOf("sheet.xlsx"), FileScanner.xlsFilesFlow.value.map { it.fileName }.toSet())
        assertEquals(setOf("slides.pptx"), FileScanner.pptFilesFlow.value.map { it.fileName }.toSet())
        val texts = texts(home)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // new.pdf is ten days newer than old.pdf, so it comes first, and each name is followed by
        // its date and size joined by two spaces.
        assertEquals(
            listOf("new.pdf", day.format(NEW) + "  1.5KB", "old.pdf", day.format(OLD) + "  2KB"),
            texts.subList(texts.indexOf("new.pdf"), texts.indexOf("new.pdf") + 4)
        )
    }

    @Test
    fun withoutAccessTheHomeAsksForItAndGrantingFillsTheList() {
        access(false)
        // Built with the controller kept, so the test can later pause and resume the same screen.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        val home = controller.get()
        assertTrue(texts(home).contains(app.getString(2131755314)))
        assertFalse(texts(home).contains("new.pdf"))
        // With access denied, the allow button has to open the all-files access settings screen.
        click(home, app.getString(ppsa.vee.reamadgea.R.string.allow))
        assertEquals(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // Granting the op and then pausing and resuming plays the return from settings; after that
        // the list is expected to show the files.
        access(true)
        controller.pause().resume()
        idle()
        assertTrue(texts(home).contains("new.pdf"))
    }

    @Test
    fun toContentSelectsItsTab() {
        access(true)
        FileScanner.startScan(app)
        // toContent=pptPage selects the PowerPoint tab, so only its file is listed.
        val home = launch(Intent(app, MainActivity::class.java).putExtra("toContent", "pptPage"))
        assertTrue(texts(home).contains("slides.pptx"))
        assertFalse(texts(home).contains("new.pdf"))
    }

    @Test
    fun aPdfOpensInTheViewerAndOtherTypesOutside() {
        val home = granted()
        val events = FirebaseAnalytics.getInstance(app).events
        // Only events logged after this point are compared, since the list is shared.
        val before = events.size
        click(home, "new.pdf")
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(PdfRenderActivity::class.java.name, viewer.component?.className)
        // A PDF opens in PdfRenderActivity with its absolute path as filePath.
        assertEquals(File(storage, "new.pdf").absolutePath, viewer.getStringExtra("filePath"))
        click(home, app.getString(2131755349))
        idle()
        click(home, "report.docx")
        val outside = shadowOf(app).nextStartedActivity
        // Other types go out as ACTION_VIEW on a content URI from the app's FileProvider
        // authority, with the Word MIME type.
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("content", outside.data?.scheme)
        assertEquals(app.packageName + ".pdfviewerRProvider", outside.data?.authority)
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", outside.type)
        // Each opening is logged with its type: 5 (and readmanage_pdd) for the PDF, 8 for Word
        fun opened() = events.drop(before).filter { it.first == "readmanage_an" || it.first == "readmanage_pdd" }
        // Polls up to 100 × 20 ms, about 2 s, for the three events, which may arrive after the
        // taps return.
        repeat(100) { if (opened().size < 3) Thread.sleep(20) }
        assertEquals(listOf("readmanage_an 5", "readmanage_pdd null", "readmanage_an 8"), opened().map { "${it.first} ${it.second?.getString("readmanage")}" })
        // Without an activity (the application's context) the PDF opens at once, in a task of its own
        OpenPdfAction(app, FileScanner.pdfFiles.value.first { it.fileName == "new.pdf" }).invoke()
        assertEquals(PdfRenderActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theMenuSharesAndDeletes() {
        val home = granted()
        // The row's trailing icon opens the menu; its share item starts a chooser that wraps an
        // ACTION_SEND with a content stream.
        clickMore(home, "new.pdf")
        click(home, app.getString(2131755323))
        val chooser = shadowOf(app).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)?.scheme)

        clickMore(home, "new.pdf")
        click(home, app.getString(2131755307))
        // The second tap finds the later node with the same text, as in a confirming dialog, and
        // only after it is the file gone from disk and list.
        click(home, app.getString(2131755307))
        idle()
        assertFalse(File(storage, "new.pdf").exists())
        assertFalse(texts(home).contains("new.pdf"))
        assertTrue(texts(home).contains("old.pdf"))
    }

    @Test
    fun aScannedPdfOpensInTheViewerToBeCopied() {
        val home = granted() as MainActivity
        // scan.pdf is written to the shared storage and wrapped as the scanner's PDF result with a
        // page count of 1.
        val scanned = GmsDocumentScanningResult(GmsDocumentScanningResult.Pdf(Uri.fromFile(file("scan.pdf", 10, NEW)), 1))
        // Feeds the callback an OK result holding the scan under extra_scanning_result, without
        // launching the scanner.
        MainActivityResultCallback(home, 3).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra("extra_scanning_result", scanned)))
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(PdfRenderActivity::class.java.name, viewer.component?.className)
        assertEquals(File(storage, "scan.pdf").absolutePath, viewer.getStringExtra("filePath"))
        // copyToSelf set to true is what marks the scan to be copied.
        assertTrue(viewer.getBooleanExtra("copyToSelf", false))
    }

    private fun granted(): Activity {
        access(true)
        FileScanner.startScan(app)
        return launch(Intent(app, MainActivity::class.java))
    }

    /** All-files access (API 30+): the app op that the settings screen grants. */
    private fun access(granted: Boolean) = shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
        android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName,
        if (granted) android.app.AppOpsManager.MODE_ALLOWED else android.app.AppOpsManager.MODE_IGNORED
    )

    /**
     * Creates parent folders, writes size zero bytes, sets the modification time that the list's
     * dates and order come from, and returns the File.
     */
    private fun file(path: String, size: Int, time: Long) = File(storage, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
        setLastModified(time)
    }

    /**
     * Returns the activity after idle(), so scan results and background work have had time to
     * finish.
     */
    private fun launch(intent: Intent): Activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    /**
     * The activity last read through nodes(); idle() lays out only this one, and switching
     * activity triggers a fresh idle.
     */
    private var shown: Activity? = null

    /** Lets the main looper and the IO work run; lays out the screen as a frame would (lazy rows). */
    private fun idle() = repeat(30) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shown?.let { root(it).measureAndLayoutForTest() }
    }

    private fun root(activity: Activity): ViewRootForTest {
        // Depth-first search of the view tree for the first view that is a Compose root; !! fails
        // the test when the activity has none.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // On first use with an activity it becomes the one laid out, and idle() runs so its rows
        // exist before reading.
        if (shown !== activity) {
            shown = activity
            idle()
        }
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        // The unmerged tree visits every text node on its own rather than folded into its
        // clickable parent.
        walk(root(activity).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun texts(activity: Activity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Climbs from a text node to the nearest ancestor with a click action; !! fails when no
     * ancestor is clickable.
     */
    private fun clickable(node: SemanticsNode): SemanticsNode =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable(node.parent!!)

    /** Taps the last node showing [text] (a dialog's button is drawn after the screen's). */
    private fun click(activity: Activity, text: String) {
        val node = nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Invokes the click action directly instead of sending touch events, then idles so the
        // result is shown.
        clickable(node).config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Taps the trailing icon of the row showing [name]. */
    private fun clickMore(activity: Activity, name: String) {
        val row = clickable(nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } })
        // The first node with the name is the row's title, and the last clickable child of its row
        // is taken as the trailing icon.
        row.children.last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private companion object {
        /**
         * Created once for the class and shared by every test, so FileProvider's cached root stays
         * valid.
         */
        val STORAGE: File = kotlin.io.path.createTempDirectory("storage").toFile()
        /**
         * OLD is a fixed epoch-millisecond time and NEW is ten days of 86,400,000 ms later, so
         * dates and order never depend on when the tests run.
         */
        const val OLD = 1_700_000_000_000L
        const val NEW = OLD + 10 * 86_400_000L
    }
}
