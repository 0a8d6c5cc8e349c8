package ppsa.vee.reamadgea.ui.load

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.LoadingFunc
import app.settings.AppPrefs
import com.google.android.gms.internal.ads.StandInAds
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import ppsa.vee.reamadgea.basic.BasicMain
import ppsa.vee.reamadgea.ui.home.MainActivity
import ppsa.vee.reamadgea.ui.language.LanguageActivity

@RunWith(RobolectricTestRunner::class)
class LoadActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var splash: ActivityController<LoadActivity>

    @Before
    fun noAdFill() {
        ShadowEnvironment.addExternalDir("storage")
        // Screens left open by other tests would make the splash only close itself
        BasicMain.activities.clear()
        StandInAds.failLoads = true
        // A load left running by an earlier test would hold the splash for its 10 s cap
        LoadingFunc.outFlow?.cancel()
    }

    @After
    fun closeSplash() {
        StandInAds.failLoads = false
        splash.pause().stop().destroy()
        // Frames still scheduled would stay pending for the next test's screens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Starts the splash and lets its progress run until it opens the next screen. */
    private fun nextScreenOf(intent: Intent): Intent {
        splash = Robolectric.buildActivity(LoadActivity::class.java, intent).setup()
        repeat(300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        fail("the splash opened no screen")
        throw IllegalStateException()
    }

    @Test
    fun firstRunOpensTheLanguageScreen() {
        AppPrefs.languageStore.value.encode("language", null as String?)
        val next = nextScreenOf(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(LanguageActivity::class.java.name, next.component?.className)
    }

    @Test
    fun storedLanguageOpensTheHomeOnTheNotificationsTab() {
        AppPrefs.languageStore.value.encode("language", "en")
        val next = nextScreenOf(
            Intent(app, LoadActivity::class.java).putExtra("fromContent", "timer").putExtra("toContent", "pdfPage")
        )
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("timer", next.getStringExtra("fromContent"))
        assertEquals("pdfPage", next.getStringExtra("toContent"))
    }
}
