/*
 * A WorkManager worker that hands the context to NoticeRunner, then queues a one-time
 * NoticeOnlyWork to start 118 seconds later and reports success.
 */
package ppsa.vee.reamadgea.tool.work

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.Worker
import notice.NoticeRunner
import ppsa.vee.reamadgea.tool.service.NoticeOnlyWork
import java.util.concurrent.TimeUnit

class NoticeWork(val context: Context, params: WorkerParameters) :
    Worker(context, params) {
    override fun doWork(): Result {
        NoticeRunner.getInstance().handle(context)
        // Any exception while enqueuing is swallowed by runCatching, so the worker still returns
        // success and no follow-up NoticeOnlyWork is queued.
        runCatching {
            WorkManager.getInstance(applicationContext)
                .enqueue(
                    OneTimeWorkRequest.Builder(NoticeOnlyWork::class.java)
                        .setInitialDelay(118, TimeUnit.SECONDS)
                        .build()
                )
        }

        return Result.success()
    }

}
