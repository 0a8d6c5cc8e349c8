/*
 * A WorkManager job that runs NoticeRunner's handler once with the application context.
 */
package ppsa.vee.reamadgea.tool.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import notice.NoticeRunner

/**
 * The one-shot follow-up of NoticeWork: runs the reminder once more and schedules nothing.
 */
class NoticeOnlyWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        NoticeRunner.getInstance().handle(applicationContext)
        // It always reports success, so WorkManager never retries it.
        return Result.success()
    }
}
