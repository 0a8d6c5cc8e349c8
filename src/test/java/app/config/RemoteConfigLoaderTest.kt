/*
 * Robolectric tests of RemoteConfigLoader. serve points the loader at a StubServer through the
 * reamadgea.server property, fetch blocks until a fetch completes, and the tests check the parsed
 * ad and notice configs. tearDown stops the server and clears the property, so the next test
 * starts without one.
 */
package app.config

import android.util.Base64
import app.settings.AppPrefs
import com.google.android.gms.tasks.Task
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigLoaderTest {
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("reamadgea.server")
    }

    private fun serve(config: Map<String, String>) {
        // The app's own fetch at its start ends first, with no server to reach
        fetch()
        server = StubServer(config).start()
        System.setProperty("reamadgea.server", server!!.url)
    }

    private fun fetch(): Task<Boolean> {
        val task = RemoteConfigLoader.fetchAndActivate()
        // Polls every 10 ms, with no time limit.
        while (!task.isComplete) Thread.sleep(10)
        return task
    }

    /**
     * NO_WRAP keeps the encoded value on one line.
     */
    private fun base64(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    @Test
    fun servedValuesForTheStoredChannelReachTheConfigs() {
        // The stored channel 222 selects the _222 keys, so the _777 entry, which has other values,
        // must be left aside.
        AppPrefs.refStore.j("ref-v", "222")
        serve(mapOf(
            "funcA_8_222" to base64("""{"msca":"5;2;no","sli":"sli","bai":"bai"}"""),
            "notice_4_222" to base64("""{"notice-rf":15,"notice-ti":20,"notice-ti-n":25,"notice-ro":"t","lo-en":"f","ua-en":"f","ua-ti":5}"""),
            "funcA_8_777" to base64("""{"msca":"9;9;al","sli":"sad","bai":"bad"}"""),
        ))
        assertTrue(fetch().result)

        val ads = RemoteConfigLoader.getAdConfig()
        // 5 and 2, not the 9 of the _777 entry.
        assertEquals(5, ads.maxShowCount)
        assertEquals(2, ads.maxClickCount)
        assertFalse(ads.adViewsEnabled)
        assertTrue(ads.languageAdEnabled)
        assertTrue(ads.backAdEnabled)
        val notice = RemoteConfigLoader.noticeConfig
        assertEquals(15, notice.minutes)
        assertEquals(20, notice.minutesForTimer)
        assertEquals(25, notice.minutesForLock)
        assertTrue(notice.ongoing)
    }

    @Test
    fun withoutServedValuesTheCodesFallbacksApply() {
        // No server: the fetch fails and each key reads its built-in default
        assertFalse(fetch().isSuccessful)
        assertEquals("built-in", RemoteConfigLoader.getString("notice_4_777", "built-in"))

        // Served values that don't parse give the plain defaults
        serve(mapOf("funcA_8_777" to "not base64 json", "notice_4_777" to base64("""{"notice-rf":15}""")))
        assertTrue(fetch().result)
        // An entry that is not base64 JSON gives the AdConfig defaults.
        assertEquals(AdConfig(30, 10, true, false, false), RemoteConfigLoader.getAdConfig())
        // A notice entry with only notice-rf still gives every default, including the value that
        // replaces its 15.
        assertEquals(ChannelConfig(61, 52, 52, false, false, false, 5), RemoteConfigLoader.getNoticeConfig())
    }
}
