/*
 * Registers the app's three notification channels in one call, each built with
 * NotificationChannelCompat from an id, an importance and a name resource.
 */
package app.notice2

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import ppsa.vee.reamadgea.R

/**
 * Creates the channels the notices post on: noticeA (high) and noticeB (min) for the resident
 * notice, timerA (high) for the reminders. Creating an existing channel changes nothing, and
 * below API 26 there are no channels.
 */
class NotificationSetup {
    fun prepare(context: Context) {
        // getString resolves each name in the Context's current configuration at the time prepare
        // runs.
        val channels = listOf(
            Triple("noticeA", NotificationManagerCompat.IMPORTANCE_HIGH, R.string.channel_notice_a),
            Triple("noticeB", NotificationManagerCompat.IMPORTANCE_MIN, R.string.channel_notice_b),
            Triple("timerA", NotificationManagerCompat.IMPORTANCE_HIGH, R.string.channel_timer_a)
        ).map { (id, importance, name) ->
            NotificationChannelCompat.Builder(id, importance).setName(context.getString(name)).build()
        }
        NotificationManagerCompat.from(context).createNotificationChannelsCompat(channels)
    }
}
