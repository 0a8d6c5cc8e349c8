/*
 * Robolectric tests of AdRequestHelper's interstitial flow against a StubServer that serves the
 * remote config. Each test sets the config through startWith, preloads a slot, opens a screen and
 * shows an ad; the ad screen is the next started AdActivity, built and closed by hand. idleUntil
 * drives both the main looper and background work.
 */
package app.ads.loader

import android.os.Looper.getMainLooper
import androidx.activity.ComponentActivity
import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.ClickLanInFunc
import app.ads.CommonIFunc
import app.ads2.AdRequestRecord
import app.placement.AdPlacement
import app.ads.setJob
import app.settings.AppPrefs
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.internal.ads.StandInAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AdRequestHelperTest {
    private lateinit var server: StubServer

    /** Remote config: interstitial units for ClickLanInFunc and CommonIFunc, 30 min cache, daily show cap [showCap]. */
    private fun startWith(showCap: Int) {
        // The cap is spliced into msca, and the rest of the entry stays the same across tests.
        val funcs = """{"funcs":{"ClickLanInFunc":[{"id":"unit-click","otherContents":"0)inter)30"}],""" +
            """"CommonIFunc":[{"id":"unit-common","otherContents":"0)inter)30"}]},"msca":"$showCap;10;al","sli":"sli","bai":"bai"}"""
        // The app's own fetch at its start ends first, with no server to reach
        FirebaseRemoteConfig.getInstance().fetchAndActivate().let { start -> idleUntil { start.isComplete } }
        // The loader reads this key as base64-encoded JSON, which is how RemoteConfigLoaderTest
        // serves it too.
        server = StubServer(mapOf("funcA_8_777" to Base64.getEncoder().encodeToString(funcs.toByteArray()))).start()
        // Points the loader at this server for the fetch below.
        System.setProperty("reamadgea.server", server.url)
        val fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        idleUntil { fetch.isComplete }
        // Cleared after the fetch, so any ad a previous test left in a slot is gone.
        dropSlots()
        // Load counts start from zero, and loads succeed unless a test sets failLoads.
        StandInAds.loads.clear()
        StandInAds.failLoads = false
    }

    @After
    fun tearDown() {
        server.stop()
        dropSlots()
    }

    /** The slots live as long as the process: what a test's screens loaded goes with it. */
    private fun dropSlots() =
        listOf(ClickLanInFunc, CommonIFunc).forEach { it.setChannel(null); it.setJob(Job().apply { complete() }) }

    /**
     * Up to 300 rounds, each a 10 ms real sleep plus 100 ms of looper time, which is about 3 s
     * real and 30 s simulated before the test fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out")
    }

    private fun preload(func: app.ads.FunctionEntry) {
        // loadOrWait may return null when nothing needs loading; the wait then only checks the
        // channel.
        val load = AdRequestHelper.loadOrWait(func)
        idleUntil { func.getChannel() != null && load?.isActive != true }
    }

    /** A screen of the app; the splash that the app's first start brings is left aside. */
    private fun screen() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { shadowOf(it).clearNextStartedActivities() }

    /**
     * Every show goes through ClickLanInFunc; onClose lets a test see when the flow ends.
     */
    private fun show(activity: ComponentActivity, onClose: () -> Unit) =
        AdRequestHelper.handleAdRequest(ClickLanInFunc, AdHandlerModelOpenOrInter(activity, AdPlacement("3", false)) { onClose() })

    @Test
    fun showThenCloseRunsTheCallback() {
        startWith(showCap = 30)
        preload(ClickLanInFunc)
        val activity = screen()
        var closed = false
        show(activity) { closed = true }

        // Builds the AdActivity from the intent that the show started.
        val adScreen = Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertFalse(closed)
        // Closing the ad screen is what runs the callback.
        adScreen.close()
        assertTrue(closed)
        // One show is counted toward today's cap.
        assertEquals(1, AppPrefs.dailyFuncCountS)
        // The paid event of the shown ad is reported: AppsFlyer and the event server ("AD")
        assertEquals("ClickLanInFunc", AppsFlyerLib.getInstance().loggedAdRevenue.last().second!!["placement"])
        // The event upload runs asynchronously, hence the wait for a batch that names the unit.
        idleUntil { server.batches.any { "unit-click" in it } }
    }

    @Test
    fun capReachedRefusesTheNextShow() {
        // With a cap of 1, the first show below uses the whole day's allowance.
        startWith(showCap = 1)
        preload(ClickLanInFunc)
        preload(CommonIFunc)
        val activity = screen()
        show(activity) {}
        Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get().close()

        // CommonIFunc still holds an ad, but today's one show is used up
        var closed = false
        // A refused show still calls onClose, at once.
        show(activity) { closed = true }
        assertTrue(closed)
        // No ad screen was started for the refused show.
        assertNull(shadowOf(activity).nextStartedActivity)
        // The refused show leaves CommonIFunc's ad in its slot.
        assertNotNull(CommonIFunc.getChannel())
    }

    @Test
    fun cacheTimeoutMakesANewLoad() {
        startWith(showCap = 30)
        preload(ClickLanInFunc)
        // Returns null because the fresh ad in the slot is still within its 30 minutes.
        assertNull(AdRequestHelper.loadOrWait(ClickLanInFunc))

        val record = ClickLanInFunc.getChannel()
        // Set 31 minutes back, one minute past the 30-minute cache.
        val older = System.currentTimeMillis() - 31 * 60_000L
        // Same ad and request as before; only the load time is older.
        ClickLanInFunc.setChannel(AdRequestRecord(record.adFunc, record.adFuncRequest, record.resultModel, older))
        assertNotNull(AdRequestHelper.loadOrWait(ClickLanInFunc))
        idleUntil { ClickLanInFunc.getChannel() != null }
        // Two loads of unit-click: the preload and this reload.
        assertEquals(2, StandInAds.loads["unit-click"])
    }
}
