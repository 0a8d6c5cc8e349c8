/*
 * Tests how analytics events reach the event server and the Firebase SDK. A MockWebServer's
 * dispatcher records every JSON batch posted to /heed/erode. The dispatcher can refuse one batch
 * with a 500 so a resend can be checked. nextBatch skips batches the app sends on its own and
 * returns the first one with a matching event, while FirebaseAnalytics' events list shows what
 * went to the SDK.
 */
package ppsa.vee.reamadgea.tool.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.main.AnalyticsAction
import com.google.firebase.analytics.FirebaseAnalytics
import events.EventBus
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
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
    /**
     * Batches arrive on the server's thread; the blocking queue hands them over to the test
     * thread.
     */
    private val batches = LinkedBlockingQueue<JSONArray>()
    // The first batch holding this event is refused with a 500
    private var refuse: String? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                assertEquals("/heed/erode", request.path)
                val batch = JSONArray(request.body.readUtf8())
                batches.add(batch)
                // Only the first batch holding the refused event fails: refuse is cleared at once,
                // so the resend gets a 200.
                val failed = refuse != null && events(batch).any { it.has(refuse!!) }
                if (failed) refuse = null
                return MockResponse().setResponseCode(if (failed) 500 else 200)
            }
        }
        server.start()
        // Points the app's event sending at this server.
        System.setProperty("reamadgea.server", server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * JSONArray has no list view, so its objects are collected by index.
     */
    private fun events(batch: JSONArray) = (0 until batch.length()).map { batch.getJSONObject(it) }

    // The next batch holding an event that matches (the app's own start sends events too)
    private fun nextBatch(match: (JSONObject) -> Boolean): JSONArray {
        while (true) {
            // Waits up to 10 s for each batch; !! fails the test when none arrives in time.
            val batch = batches.poll(10, TimeUnit.SECONDS)!!
            if (events(batch).any(match)) return batch
        }
    }

    @Test
    fun eventsGoWhereTheirFlagSays() {
        // Notification granted on the home screen: readmanage_tzty for the SDK, readmanage_tzkq for both
        EventBus.post(AnalyticsAction(25))

        // readmanage_tzkq is sent as a key holding a nested object, and a readmanage value of "1"
        // there marks this home event.
        val fromHome = { e: JSONObject -> e.optJSONObject("readmanage_tzkq")?.optString("readmanage") == "1" }
        val batch = nextBatch(fromHome)
        // readmanage_tzty goes to the SDK only, so the server batch must not carry it.
        assertTrue(events(batch).none { it.has("readmanage_tzty") })
        val event = events(batch).first(fromHome)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each server event carries the package name, fixed values for recline and iceberg, and
        // the listed keys, whose values vary and so are checked only for presence.
        assertEquals(app.packageName, event.getString("rubaiyat"))
        assertEquals("afreet", event.getString("recline"))
        assertEquals("1.0", event.getString("iceberg"))
        for (key in listOf("ramp", "bosporus", "negligee", "colossus_readmanage_test")) {
            assertTrue(key, event.has(key))
        }
        val sdk = FirebaseAnalytics.getInstance(app)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits in real time, up to 10 s, for readmanage_tzkq to reach the SDK.
        while (sdk.events.none { it.first == "readmanage_tzkq" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val tzty = sdk.events.last { it.first == "readmanage_tzty" }
        // The SDK's readmanage_tzty carries "2", while the server's readmanage_tzkq carried "1".
        assertEquals("2", tzty.second!!.getString("readmanage"))
        assertTrue(sdk.events.any { it.first == "readmanage_tzkq" })
    }

    @Test
    fun aFailedBatchIsSentAgainAfterTheNextSend() {
        // Only the first batch holding session_start gets the 500.
        refuse = "session_start"
        EventBus.post { it.logAppEvent("session_start") }
        nextBatch { it.has("session_start") }
        EventBus.post { it.logAppEvent("first_open") }
        nextBatch { it.has("first_open") }

        // The refused session_start must come back in a later batch, after first_open has been
        // sent.
        nextBatch { it.has("session_start") }
    }
}
