package ppsa.vee.reamadgea.ui.language

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.settings.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ppsa.vee.reamadgea.ui.home.MainActivity

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule val rule = createAndroidComposeRule<LanguageActivity>()

    @Test
    fun applyStoresTheLanguageAndOpensTheHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The splash that the app's first start brings is left aside
        shadowOf(app).clearNextStartedActivities()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Deutsch"))
        rule.onNodeWithText("Deutsch").performClick()
        rule.onNodeWithText("Apply").performClick()

        assertEquals("de", AppPrefs.languageStore.value.f("languageReal", null))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("language", next.getStringExtra("from"))
    }

    @Test
    fun theStoredLanguageIsTheNextScreensLocale() {
        AppPrefs.languageStore.value.encode("languageReal", "ko")

        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()

        assertEquals("ko", screen.resources.configuration.locales[0].language)
    }
}
