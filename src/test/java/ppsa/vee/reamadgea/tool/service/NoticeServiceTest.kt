/*
 * Tests NoticeService's two jobs: holding the start-time notice as its foreground notification,
 * and posting the unlock reminder only when remote config enables it. The first test follows the
 * notice from channel noticeB at start to NoticeStarter's service intent. It then checks the
 * service's foreground notice on noticeA, with its layout texts and tap target. The second test
 * sends screen unlocks before and after a served config is fetched and counts LockContent
 * notifications.
 */
package ppsa.vee.reamadgea.tool.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.notice3.NoticeStarter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ppsa.vee.reamadgea.R
import ppsa.vee.reamadgea.basic.BasicMain
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NoticeServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun noticeIsPostedAtStartAndKeptByTheService() {
        // BasicMain's StartupTask posts the quiet notice at start
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals("noticeB", notifications.getNotification(821).channelId)

        // A language choice starts the service with notice=refresh
        NoticeStarter(true, app).queueIdle()
        val started = shadowOf(app).nextStartedService
        assertEquals("refresh", started.getStringExtra("notice"))
        // Robolectric records service starts without running them, so the service is built from
        // the recorded intent; startCommand(0, 1) delivers it with no flags and start id 1.
        val service = Robolectric.buildService(NoticeService::class.java, started).create().startCommand(0, 1)

        val notice = shadowOf(service.get()).lastForegroundNotification
        // The id is the same 821 as the start-time notice, so the foreground notice replaces it
        // and does not add a second one.
        assertEquals(821, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals("noticeA", notice.channelId)
        // Inflating the RemoteViews into a throwaway parent makes its texts readable.
        val view = notice.contentView.apply(app, FrameLayout(app))
        assertEquals("Open your documents PDF, Word, Excel, PPT in one tap", view.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        assertEquals("Open", view.findViewById<TextView>(R.id.media_action)!!.text.toString())
        val tap = shadowOf(notice.contentIntent).savedIntent
        assertEquals("ppsa.vee.reamadgea.ui.load.LoadActivity", tap.component!!.className)
        // The tap carries its source and target page as string extras.
        assertEquals(listOf("NoticeNotification", "pdfPage"), listOf("fromContent", "toContent").map { tap.getStringExtra(it) })
        service.destroy()
    }

    @Test
    fun unlockReminderFollowsItsConfig() {
        shadowOf(Looper.getMainLooper()).idle()
        // No started screens, so the app is not counted as in front when the unlock arrives.
        BasicMain.appState.activeCount = 0
        val service = Robolectric.buildService(NoticeService::class.java).create()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Sends ACTION_USER_PRESENT, runs the main looper so receivers handle it, and returns the
        // total of LockContent notifications now posted.
        fun unlock(): Int {
            app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
            shadowOf(Looper.getMainLooper()).idle()
            return notifications.allNotifications.count { it.group == "LockContent" }
        }
        // The built-in notice config turns it off
        assertEquals(0, unlock())

        // A served config turns it on, at most once every 5 minutes
        val notice = """{"notice-rf":61,"notice-ti":52,"notice-ti-n":52,"notice-ro":"f","lo-en":"f","ua-en":"t","ua-ti":5}"""
        // A first fetch, run to completion by idling the main looper before the stub server
        // exists.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().let { start -> while (!start.isComplete) shadowOf(Looper.getMainLooper()).idle() }
        // The stub serves the config Base64-encoded under the key notice_4_777.
        val server = StubServer(mapOf("notice_4_777" to Base64.getEncoder().encodeToString(notice.toByteArray()))).start()
        System.setProperty("reamadgea.server", server.url)
        try {
            val fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate()
            // This fetch goes to a real local server, so the loop sleeps between idles to let the
            // reply arrive.
            while (!fetch.isComplete) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(1, unlock())
            // A second unlock straight away still leaves one reminder, because 5 minutes have not
            // passed.
            assertEquals(1, unlock())
        } finally {
            // Stops the server and the service even when an assertion fails, so neither carries
            // over into later tests.
            server.stop()
            service.destroy()
        }
    }
}
