/*
 * Robolectric tests of the language screen. The first test picks Deutsch, taps Apply, checks that
 * "de" is stored under languageReal and that the home is started with from=language, and then
 * builds that home from the same intent and looks for the German "Scannen" among its Compose
 * texts. The second test stores "ko" first and checks that a newly built language screen has that
 * locale. The home is built outside the compose rule, so the test finds its Compose root by
 * walking the view tree and moves its frames with the clock.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ppsa.vee.reamadgea.ui.language

import android.app.AppOpsManager
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import app.settings.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowChoreographer
import ppsa.vee.reamadgea.ui.home.MainActivity

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * The rule launches LanguageActivity before each test, and only that activity is reachable
     * through rule.onNode.
     */
    @get:Rule val rule = createAndroidComposeRule<LanguageActivity>()

    @Test
    fun applyStoresTheLanguageAndOpensTheHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The splash that the app's first start brings is left aside
        shadowOf(app).clearNextStartedActivities()
        // Scrolling to Deutsch first puts its row on screen, so the lookup below finds it even
        // when the list is longer than the viewport.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Deutsch"))
        rule.onNodeWithText("Deutsch").performClick()
        rule.onNodeWithText("Apply").performClick()

        // The second test shows that the next screen takes its locale from this same languageReal
        // key.
        assertEquals("de", AppPrefs.languageStore.value.f("languageReal", null))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("language", next.getStringExtra("from"))
        // The home shows in the language chosen, here with no storage access yet (frames follow the
        // clock: its looping Lottie buttons would otherwise keep the looper busy)
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        ShadowEnvironment.addExternalDir("external")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED
        )
        // The home is built from the exact intent the screen started, so the from=language extra
        // reaches it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val home = controller.get()
        // Does a depth-first walk from the decor view and returns the first ViewRootForTest it
        // finds, which is the home's Compose root.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
        // Runs twenty rounds of 100 ms of looper time each, 2 s in all. Each round has a short
        // real sleep for background threads and a forced measure and layout, so that recomposed
        // text reaches the semantics tree.
        repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); find(home.window.decorView)?.measureAndLayoutForTest() }
        // Collects every Text entry of the node and its children, depth first, from the unmerged
        // tree.
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        assertTrue("Scannen" in texts(find(home.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))
        // The rule only closes its own activity, so the home built here is torn down by hand.
        controller.pause().stop().destroy()
    }

    @Test
    fun theStoredLanguageIsTheNextScreensLocale() {
        // The value is stored before buildActivity, so it is already in place when the screen is
        // created and sets up its resources.
        AppPrefs.languageStore.value.encode("languageReal", "ko")

        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()

        // locales[0] is the configuration's first, preferred locale.
        assertEquals("ko", screen.resources.configuration.locales[0].language)
    }
}
