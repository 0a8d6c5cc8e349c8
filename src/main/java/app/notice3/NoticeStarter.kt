/*
 * Builds an intent for NoticeService and starts it as a foreground service once the message queue
 * it is registered on goes idle. A refresh start is marked with an extra. On O_MR1 and on S or
 * later, the start is skipped unless notifications are enabled.
 */
package app.notice3

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.MessageQueue
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ppsa.vee.reamadgea.tool.service.NoticeService

internal class NoticeStarter(
    private val refresh: Boolean,
    private val context: Context
) : MessageQueue.IdleHandler {

    /**
     * Every path returns false, so the handler runs once and is then removed from the queue. Any
     * exception is printed and swallowed.
     */
    override fun queueIdle(): Boolean {
        val startIntent = try {
            Intent(context, NoticeService::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
        try {
            if (refresh) startIntent.putExtra("notice", "refresh")
            when (Build.VERSION.SDK_INT) {
                // On O_MR1 and on S or later the service is only started when notifications are enabled
                Build.VERSION_CODES.O_MR1, in Build.VERSION_CODES.S..Int.MAX_VALUE -> {
                    // If the check itself throws, notifications count as disabled, so the service
                    // is not started.
                    val enabled = runCatching {
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }.getOrElse {
                        false
                    }
                    if (!enabled) return false
                }
            }
            ContextCompat.startForegroundService(context, startIntent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }
}
