/*
 * Reminder tasks are Task lambdas that take a Context, and they all share the timer store. post
 * passes the next variant index and the post time to i there, and unlockReminder also passes its
 * own unlock time. tasks holds the timer reminder and the schedule, in that order, while
 * unlockReminder stays outside that list.
 */
package notice

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.ads.loader.TimeChecker
import app.config.RemoteConfigLoader
import app.notify.NotificationController
import app.settings.AppPrefs
import ppsa.vee.reamadgea.tool.work.NoticeWork
import java.util.concurrent.TimeUnit

/**
 * Runs the reminders. StartupTask runs tasks at each start; the workers run handle; NoticeService
 * runs unlockReminder when the screen is unlocked.
 */
object NoticeRunner {
    fun interface Task {
        fun execute(context: Context)
    }

    /**
     * Passes 1 as the controller's second argument and leaves the choice to post entirely to
     * checkState.
     */
    private val timerReminder = Task { post(NotificationController(it, 1)) }

    // Only when the notice config turns it on (ua-en), at most once every ua-ti minutes
    val unlockReminder = Task {
        val config = RemoteConfigLoader.getNoticeConfig()
        // && short-circuits, so post is never reached while the flag is off or the interval check
        // fails. The interval is uaTi minutes in milliseconds, for example 30 gives 1,800,000. The
        // unlock time reaches i only when post returns true, so a refused attempt does not restart
        // the wait.
        if (config.uaEn && TimeChecker.isElapsed(AppPrefs.getTimerStore().getLong("last_unlock_notice"), config.uaTi * 60000L) &&
            post(NotificationController(it, 0))
        ) AppPrefs.getTimerStore().i(System.currentTimeMillis(), "last_unlock_notice")
    }

    // Keeps NoticeWork scheduled every 15 minutes, first run one period from now; a schedule that
    // exists is kept. Without WorkManager (not initialised) nothing is scheduled.
    private val scheduleWork = Task {
        // runCatching discards any exception from getInstance or the enqueue, so a start never
        // fails here. Fifteen minutes is also WorkManager's minimum period for periodic work.
        runCatching {
            WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                "NoticeWork", ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(NoticeWork::class.java, 15, TimeUnit.MINUTES)
                    .setInitialDelay(15, TimeUnit.MINUTES).build()
            )
        }
    }

    val tasks = listOf(timerReminder, scheduleWork)

    fun getInstance() = this

    fun handle(context: Context) = timerReminder.execute(context)

    // Posts when checkState finds no reason against it, then moves on to the next of the 5 variants
    // and keeps the time that the next interval is measured from.
    private fun post(controller: NotificationController): Boolean {
        // Any non-empty result from checkState counts as a refusal: nothing is posted and neither
        // timer value is written.
        if (controller.checkState().isNotEmpty()) return false
        controller.postNotification()
        // The index wraps after 4: (4 + 1) % 5 = 0, so the variants cycle 0 to 4.
        AppPrefs.getTimerStore().i((AppPrefs.getLastTimerNoticeIndex() + 1) % 5, "last_timer_notice_index")
        AppPrefs.getTimerStore().i(System.currentTimeMillis(), "last_timer_notice")
        return true
    }
}
