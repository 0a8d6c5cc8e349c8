/*
 * Tests fetchReferrer against a StubServer whose URL, together with a canned referrer and
 * AppsFlyer status, is passed through system properties. A first start stores a channel and sends
 * exactly one Install event, and a later start sends none. A non-organic AppsFlyer status changes
 * the stored channel. With no referrer the fetch tries three times on the test clock and stores
 * nothing. Properties are cleared and the server stopped after each test so nothing carries over.
 */
package attribution

import android.app.Application
import app.settings.AppPrefs
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ReferrerFetchTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = StubServer().start()

    @Before
    fun setUp() {
        // The fetch the app started on its own waits in real time: the test runs it on its clock instead
        Ref.scope.coroutineContext.job.cancelChildren()
        System.setProperty("reamadgea.server", server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("reamadgea.server")
        System.clearProperty("reamadgea.referrer")
        System.clearProperty("reamadgea.af_status")
    }

    // The Install event reaches the server as its encoded fields
    private fun installEvents() = server.batches.sumOf { Regex("\"praecox\"").findAll(it).count() }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 5 s of real time, because sending does not follow the test's
        // virtual clock; on timeout it returns quietly and leaves the failure to the next
        // assertion.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun firstStartSendsOneInstallEventAndStoresTheChannel() = runTest {
        System.setProperty("reamadgea.referrer", "utm_source=google-play&utm_medium=organic")
        fetchReferrer(app)
        // The organic Play referrer gives channel 666; the non-organic test expects 111 instead.
        assertEquals("666", AppPrefs.getRefVersion())
        waitFor { installEvents() > 0 }
        assertEquals(1, installEvents())
        // Waits for the first start's analytics event, so it is not still in progress during the
        // second start.
        waitFor { FirebaseAnalytics.getInstance(app).events.any { it.first == "readmanage_bm" } }

        // The next start finds the stored referrer and sends no Install event (the first start's
        // other events may still be on their way)
        fetchReferrer(app)
        // A real pause that gives a second Install event, if one were sent, time to reach the
        // server.
        Thread.sleep(500)
        assertEquals(1, installEvents())
    }

    @Test
    fun nonOrganicConversionGivesItsChannel() = runTest {
        // AppsFlyer answers the app's listener with that status, as at a start
        System.setProperty("reamadgea.af_status", "Non-organic")
        AppsFlyerLib.getInstance().start(app)
        System.setProperty("reamadgea.referrer", "utm_source=google-play&utm_medium=organic")
        fetchReferrer(app)
        // The non-organic status wins over the organic referrer: the channel is 111, not 666.
        assertEquals("111", AppPrefs.getRefVersion())
        // Its Install event is sent before the server goes, so no other test gets it
        waitFor { installEvents() > 0 }
    }

    @Test
    fun unavailableServiceGivesUpAfterThreeTries() = runTest {
        // No reamadgea.referrer property is set, so every try fails.
        fetchReferrer(app)
        // Three tries, each followed by its 2 s pause (the clock is the test's)
        assertEquals(6000, currentTime)
        // A failed fetch stores no channel, so getRefVersion stays null.
        assertNull(AppPrefs.getRefVersion())
        // Gives any send time to arrive before checking that no Install event went out.
        Thread.sleep(500)
        assertEquals(0, installEvents())
    }
}
