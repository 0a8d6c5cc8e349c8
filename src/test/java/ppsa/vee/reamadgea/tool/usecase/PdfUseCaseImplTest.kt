package ppsa.vee.reamadgea.tool.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.main.AnalyticsAction
import com.google.firebase.analytics.FirebaseAnalytics
import events.EventBus
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfUseCaseImplTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("reamadgea.server", server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun nextBatch(): JSONArray {
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/heed/erode", request.path)
        return JSONArray(request.body.readUtf8())
    }

    @Test
    fun eventsGoWhereTheirFlagSays() {
        server.enqueue(MockResponse())
        // Notification granted on the home screen: readmanage_tzty for the SDK, readmanage_tzkq for both
        EventBus.post(AnalyticsAction(25))

        val batch = nextBatch()
        assertEquals(1, batch.length())
        val event = batch.getJSONObject(0)
        assertEquals("1", event.getJSONObject("readmanage_tzkq").getString("readmanage"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(app.packageName, event.getString("rubaiyat"))
        assertEquals("afreet", event.getString("recline"))
        for (key in listOf("ramp", "bosporus", "iceberg", "negligee", "colossus_readmanage_test")) {
            assertTrue(key, event.has(key))
        }
        val sdk = FirebaseAnalytics.getInstance(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (sdk.events.none { it.first == "readmanage_tzkq" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val tzty = sdk.events.last { it.first == "readmanage_tzty" }
        assertEquals("2", tzty.second!!.getString("readmanage"))
        assertTrue(sdk.events.any { it.first == "readmanage_tzkq" })
    }

    @Test
    fun aFailedBatchIsSentAgainAfterTheNextSend() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())

        EventBus.post { it.logAppEvent("session_start") }
        assertTrue(nextBatch().getJSONObject(0).has("session_start"))
        EventBus.post { it.logAppEvent("first_open") }
        assertTrue(nextBatch().getJSONObject(0).has("first_open"))

        val resent = nextBatch()
        assertEquals(1, resent.length())
        assertTrue(resent.getJSONObject(0).has("session_start"))
    }
}
