package ppsa.vee.reamadgea.ui.load

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.LoadingFunc
import app.ads.BackInFunc
import app.ads.CommonHighInFunc
import app.ads.CommonIFunc
import app.settings.AppPrefs
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Base64
import com.google.android.gms.internal.ads.StandInAds
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LoadActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by nextScreenOf. Every test must call nextScreenOf, because closeSplash reads this field
     * and a lateinit that was never set throws.
     */
    private lateinit var splash: ActivityController<LoadActivity>

    @Before
    fun noAdFill() {
        ShadowEnvironment.addExternalDir("storage")
        // Screens left open by other tests would make the splash only close itself
        BasicMain.activities.clear()
        // With every load failing, the splash opens its next screen with no loading ad. Only the
        // third test turns loads back on, and it sees AdActivity first.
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
        // Interstitials left loaded would show on the next test's screens
        listOf(CommonIFunc, CommonHighInFunc, BackInFunc).forEach { it.setChannel(null) }
    }

    /** Starts the splash and lets its progress run until it opens the next screen. */
    private fun nextScreenOf(intent: Intent): Intent {
        splash = Robolectric.buildActivity(LoadActivity::class.java, intent).setup()
        return nextStarted()
    }

    @Test
    fun firstRunOpensTheLanguageScreen() {
        // A null language marks a first run, which leads to the language screen instead of the
        // home.
        AppPrefs.languageStore.value.encode("language", null as String?)
        // The package's launch intent, as a tap on the app icon would give.
        val next = nextScreenOf(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(LanguageActivity::class.java.name, next.component?.className)
    }

    @Test
    fun storedLanguageOpensTheHomeOnTheNotificationsTab() {
        AppPrefs.languageStore.value.encode("language", "en")
        // The fromContent and toContent extras must reach the home unchanged.
        val next = nextScreenOf(
            Intent(app, LoadActivity::class.java).putExtra("fromContent", "timer").putExtra("toContent", "pdfPage")
        )
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("timer", next.getStringExtra("fromContent"))
        assertEquals("pdfPage", next.getStringExtra("toContent"))
    }

    @Test
    fun aReminderTapLogsItsSourceAndShowsTheBackAdOnTheHome() {
        // A served config turns the back interstitial on (bai), with interstitial units for it and
        // for the two common slots it may show
        val inter = """[{"id":"unit","otherContents":"0)inter)30"}]"""
        // The JSON is Base64-encoded below and served under the key funcA_8_777. Each funcs entry
        // gives one ad slot its unit list.
        val funcs = """{"funcs":{"BackInFunc":$inter,"CommonIFunc":$inter,"CommonHighInFunc":$inter},"msca":"30;10;al","sli":"sli","bai":"bai"}"""
        // The first fetch completes before the server property is set. Only the second fetch,
        // after it, is made with the stub server's address in place.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().let { start -> idleUntil { start.isComplete } }
        val server = StubServer(mapOf("funcA_8_777" to Base64.getEncoder().encodeToString(funcs.toByteArray()))).start()
        System.setProperty("reamadgea.server", server.url)
        // The finally block stops the server even when an assertion fails.
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate().let { fetch -> idleUntil { fetch.isComplete } }
            StandInAds.failLoads = false
            AppPrefs.languageStore.value.encode("language", "en")
            // The splash shows its loading ad first, then opens the home
            val loadingAd = nextScreenOf(
                Intent(app, LoadActivity::class.java).putExtra("fromContent", "timer").putExtra("toContent", "pdfPage").putExtra("otherValue", "2")
            )
            assertEquals(AdActivity::class.java.name, loadingAd.component?.className)
            // Closing the loading ad is what lets the splash go on. The home's intent is then
            // taken from the started queue.
            Robolectric.buildActivity(AdActivity::class.java, loadingAd).setup().get().close()
            val next = nextStarted()
            assertEquals(MainActivity::class.java.name, next.component?.className)

            // Built from the splash's intent (fromContent=timer, otherValue=2), the home starts
            // the back interstitial right away.
            val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            val backAd = nextStarted()
            assertEquals(AdActivity::class.java.name, backAd.component?.className)
            Robolectric.buildActivity(AdActivity::class.java, backAd).setup().get().close()
            // Closing the back ad must leave the home open.
            assertFalse(home.isFinishing)
            val events = FirebaseAnalytics.getInstance(app).events
            // The event may arrive after the ad closes, so the looper runs until an event named
            // timer appears. The last such event is checked for readmanage.
            idleUntil { events.any { it.first == "timer" } }
            assertEquals("2", events.last { it.first == "timer" }.second!!.getString("readmanage"))
        } finally {
            server.stop()
        }
    }

    /** Lets the looper run until a screen is started, and hands it over. */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is kept in next
        // the moment it appears instead of being read a second time.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Runs at most 300 rounds, which is 3 s of real sleep and 30 s of looper time, enough to
        // outlast the splash's 10 s cap. After that the test fails.
        repeat(300) {
            // The condition is checked first, so one that already holds costs no looper time.
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out")
    }
}
