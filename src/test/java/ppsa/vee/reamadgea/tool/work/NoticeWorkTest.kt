/*
 * Runs NoticeWork through a synchronous test WorkManager and checks when and what it posts. With a
 * screen in front it posts nothing. Otherwise it posts the variant at the stored index and
 * advances the index, stamps the notice time, logs the variant shown and enqueues two
 * NoticeOnlyWork follow-ups. After each test the WorkManager and AppInitializer singletons are
 * cleared by reflection, so the next test can set up its own.
 */
package ppsa.vee.reamadgea.tool.work

import android.app.Application
import android.app.NotificationManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.settings.AppPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ppsa.vee.reamadgea.R
import ppsa.vee.reamadgea.basic.BasicMain

@RunWith(RobolectricTestRunner::class)
class NoticeWorkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun resetWorkManager() {
        // WorkManagerImpl keeps its instances in static fields, and AppInitializer caches its own
        // instance; nulling them stops a later test's initializeTestWorkManager from finding one
        // already set.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun runNoticeWork(): WorkManager {
        val workManager = WorkManager.getInstance(app)
        // result.get() blocks until the enqueue is done; with the synchronous executor the work
        // has run by then.
        workManager.enqueue(OneTimeWorkRequest.Builder(NoticeWork::class.java).build()).result.get()
        return workManager
    }

    @Test
    fun noticeWorkPostsTheNextReminderUnlessTheAppIsInFront() {
        // SynchronousExecutor runs each worker on the calling thread, so results can be checked
        // right after enqueueing.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A notice time of 0 lies outside any interval, and a stored index of 2 picks the next
        // variant.
        AppPrefs.getTimerStore().i(0L, "last_timer_notice")
        AppPrefs.getTimerStore().i(2L, "last_timer_notice_index")

        // One started screen counts as the app in front, so this run must post nothing.
        BasicMain.appState.activeCount = 1
        runNoticeWork()
        assertEquals(0, notifications.allNotifications.size)
        BasicMain.appState.activeCount = 0

        val shown = FirebaseAnalytics.getInstance(app).events
        // The events list is shared, so only events added after this count are considered.
        val before = shown.count { it.first == "readmanage_dyje" }
        val workManager = runNoticeWork()
        // Variant 3 (index 2) posts as id 3 on timerA; the next run takes variant 4
        val notification = notifications.getNotification(3)
        assertEquals("timerA", notification.channelId)
        // bigContentView is the expanded layout; inflating it makes the variant's texts readable.
        val view = notification.bigContentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.pdf_notification_area_3), view.findViewById<TextView>(R.id.im)!!.text.toString())
        assertEquals(app.getString(R.string.pdf_notification_btn_3), view.findViewById<TextView>(R.id.ims)!!.text.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ppsa.vee.reamadgea.ui.load.LoadActivity", tap.component!!.className)
        assertEquals(listOf("timer", "pdfPage", "3"), listOf("fromContent", "toContent", "otherValue").map { tap.getStringExtra(it) })
        // The stored index is one past the 2 read at the start of the run.
        assertEquals(3L, AppPrefs.getLastTimerNoticeIndex())
        // The shown event names the variant shown, not the next one
        val deadline = System.currentTimeMillis() + 5000
        // The event may arrive after the work returns, so the test polls for a new one for up to 5
        // s.
        while (shown.count { it.first == "readmanage_dyje" } == before && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("3", shown.last { it.first == "readmanage_dyje" }.second!!.getString("readmanage"))
        // The notice time is stamped with the clock, moving it off the 0 set above.
        assertTrue(AppPrefs.getTimerStore().getLong("last_timer_notice") > 0)
        // The follow-up NoticeOnlyWork waits its 118 s
        val followUps = workManager.getWorkInfosByTag(ppsa.vee.reamadgea.tool.service.NoticeOnlyWork::class.java.name).get()
        // Two requests are expected, and neither has run yet.
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), followUps.map { it.state })
    }
}
