/*
 * Runs startup notification work. If notifications are enabled, it logs code 3, prepares the
 * notification setup and posts a NoticeNotification under id 821. In every case it then runs each
 * NoticeRunner task with the application context.
 */
package app.main

import androidx.core.app.NotificationManagerCompat
import app.notice.NoticeNotification
import app.notice2.NotificationSetup
import ppsa.vee.reamadgea.basic.BasicMain
import runner.NoticeRunner
import usecase.useCase

class StartupTask(private val app: BasicMain) {
    suspend fun run() {
        // A failure during the check counts as notifications being disabled.
        if (runCatching {
                NotificationManagerCompat.from(app).areNotificationsEnabled()
            }.getOrDefault(false)) {
            useCase(AnalyticsAction(3))
            NotificationSetup().prepare(app)
            val notification = NoticeNotification(7, true).buildNotification(app)
            NotificationManagerCompat.from(app).notify(821, notification)
        }
        NoticeRunner.getInstance().tasks.forEach {
            it.execute(app.applicationContext)
        }
    }
}
