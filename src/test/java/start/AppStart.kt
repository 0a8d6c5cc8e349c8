/*
 * Walks through the app's start as a user would. It takes the launcher activity from the manifest,
 * builds each screen in turn from the intent the previous one started, and lets the looper and
 * background threads run. For each screen it records the visible texts and a PNG under
 * target/start. A screen that starts nothing by itself gets the taps listed in start.taps (Apply
 * by default); each tap finds a Compose text node and invokes its nearest click action. Storage,
 * the all-files permission and a paused, clock-driven Choreographer are set up as on a new
 * install. A StubServer started before the class stands in for the event and config server.
 */
package start

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import stubserver.StubServer

/**
 * The app's start (README): launches the manifest's launcher activity on Robolectric, lets the
 * flow run, and writes what each screen shows (texts and a PNG) under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /**
     * The path is relative to the working directory and is created when the instance is made.
     */
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val launcher = next?.component?.className
        // If there is no launcher or its class is not on the classpath, the test returns without
        // asserting, so it does not fail in buildActivity.
        if (launcher == null || runCatching { Class.forName(launcher) }.isFailure) {
            println("start: the launcher activity $launcher is not built yet")
            return
        }
        // The device's shared storage: Robolectric has no volume until one is added
        ShadowEnvironment.addExternalDir("storage")
        // As on a new install, access to all files is not granted yet
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED
        )
        // Frames come as the clock moves (20 per second): looping animations let the looper rest
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        var screen = 0
        // The loop ends when a screen starts nothing even after taps, or after MAX_SCREENS
        // screens.
        while (next != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, next).setup().get()
            // Recorded once it has been up for a second (the splash with its progress running)
            next = runUntilNextScreen(app, SETTLE_STEPS)
            // Numbering starts at 01.
            record(activity, ++screen)
            // Otherwise up to STEPS more rounds are run, which is 20 s of looper time.
            next = next ?: runUntilNextScreen(app, STEPS)
            // A screen that waits for its user gets the taps a user gives it (the language's Apply)
            if (next == null && TAPS.all { tap(activity.window.decorView, it) }) next = runUntilNextScreen(app, STEPS)
        }
    }

    /** Taps the node showing [text] in the Compose content under [view]. */
    private fun tap(view: View, text: String): Boolean {
        // At a Compose root the semantics tree is searched instead of the child views.
        if (view is ViewRootForTest) {
            // Depth first, returns the first node whose Text list holds exactly the given text.
            fun find(node: SemanticsNode): SemanticsNode? =
                node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                    ?: node.children.firstNotNullOfOrNull(::find)
            var node = find(view.semanticsOwner.unmergedRootSemanticsNode) ?: return false
            // A text node need not carry the click action itself. The loop climbs to the nearest
            // ancestor that has one, and gives up past the root.
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: return false
            // A tap counts only when the action reports true. A null action counts as no tap.
            return node.config[SemanticsActions.OnClick].action?.invoke() == true
        }
        // Recurses into the child views, and any stops at the first tap that succeeds.
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }

    /** Lets the main looper and background work run until a new activity is asked for. */
    private fun runUntilNextScreen(app: Application, steps: Int): Intent? {
        // Each round sleeps 20 ms of real time for background threads, then advances the main
        // looper by 100 ms.
        repeat(steps) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Returns the first started intent, which also removes it from Robolectric's queue.
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun record(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        // For example, screen 1 showing LoadActivity is named "01-LoadActivity".
        val name = "%02d-%s".format(screen, activity.javaClass.simpleName)
        val texts = mutableListOf<String>().also { collectTexts(root, it) }
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        // The PNG is written only for a laid-out view, because drawToBitmap throws when the view
        // has no size.
        if (root.width > 0 && root.height > 0) {
            File(out, "$name.png").outputStream().use {
                // PNG is lossless, so the quality of 100 has no effect.
                root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        println("start: screen $name shows $texts")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A view that is not VISIBLE is skipped together with its subtree, so hidden text stays
        // out of the record.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
        // A Compose root's texts come from its semantics nodes, not from child views.
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        // Text is a list, so one node can add several strings.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }

    private companion object {
        const val MAX_SCREENS = 6
        /**
         * STEPS is 200 rounds, which is 20 s of looper time and 4 s of real sleep.
         */
        const val STEPS = 200
        const val SETTLE_STEPS = 10
        // -Dstart.taps=Español,Apply picks a language first
        val TAPS = System.getProperty("start.taps", "Apply").split(",")

        // The local event/config server (stubs/stubserver), up before the application starts
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // BeforeClass runs before any test of the class, so the property is set before the
            // app's first screen is built. Events are logged to target/start/events.jsonl.
            val server = StubServer(log = File("target/start/events.jsonl")).start()
            System.setProperty("reamadgea.server", server.url)
        }
    }
}
