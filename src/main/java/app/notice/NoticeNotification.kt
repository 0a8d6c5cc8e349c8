/*
 * Combines a one-shot signal, usable as a show condition and as a blocking latch, with a builder
 * for a silent custom-layout notification. await blocks on this object's monitor until signal sets
 * the flag and wakes every waiter. The same flag decides whether accepts passes, what l forwards,
 * and which channel and priority the notification gets. buildNotification localizes its text to
 * the app's chosen language and puts one styled string into both the collapsed and expanded
 * layouts.
 */
package app.notice

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.google.android.gms.internal.ads.dj
import com.google.android.gms.internal.ads.gj
import condition.ShowCondition
import app.config.RemoteConfigLoader
import ppsa.vee.reamadgea.R
import app.settings.AppPrefs
import app.size.Size
import app.ads.loader.PendingIntentHelper
import java.util.Locale

/**
 * mode only decides which target method l calls; writing signaled directly skips the notifyAll in
 * signal, so a thread already inside await is not woken by that write.
 */
internal class NoticeNotification @JvmOverloads constructor(
    val mode: Int,
    var signaled: Boolean = false
) : ShowCondition, gj {

    override val isSignaled: Boolean
        get() = signaled

    /**
     * Accepts every size once signaled and none before.
     */
    override fun accepts(size: Size): Boolean = isSignaled

    override fun l(target: Any?) {
        // Mode 4 passes the flag to j, every other mode passes it to G; target must be a dj or the
        // cast throws.
        when (mode) {
            4 -> (target as dj).j(isSignaled)
            else -> (target as dj).G(isSignaled)
        }
    }

    @Synchronized
    fun await() {
        // @Synchronized holds the monitor that wait needs; the loop rechecks the flag after each
        // wakeup, and an interrupt is recorded instead of ending the wait, then restored on the
        // thread once the flag is set.
        var interrupted = false
        while (!isSignaled) {
            try {
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                (this as java.lang.Object).wait()
            } catch (_: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    @Synchronized
    fun signal(): Boolean {
        // Only the first call sets the flag, wakes all waiters and returns true; later calls
        // return false.
        if (isSignaled) return false
        signaled = true
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        (this as java.lang.Object).notifyAll()
        return true
    }

    // Build notification notice
    fun buildNotification(context: Context): Notification {
        val openIntent = Intent().setClassName(context, PendingIntentHelper.LOAD_ACTIVITY).apply {
            putExtra("fromContent", "NoticeNotification")
            putExtra("toContent", "pdfPage")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val openPending = PendingIntentHelper.createActivityPendingIntent(context, openIntent)

        // Builds a context for the language stored in AppPrefs; if any step throws, the original
        // context is used.
        val localizedContext = runCatching {
            val lang = AppPrefs.getLanguage2()
            val config = Configuration(context.resources.configuration)
            val locale = Locale(lang)
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            context.createConfigurationContext(config)
        }.getOrElse { context }

        // Three strings joined by single spaces, all at 13 dip and the middle one bold; with three
        // one-character strings the spans cover [0,1), [1,3) and [3,5), each later span taking in
        // its leading space.
        val ssb = SpannableStringBuilder().apply {
            append(localizedContext.getString(R.string.app_privacy_policy_google))
            setSpan(AbsoluteSizeSpan(13, true), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val start = length
            append(" ")
            append(localizedContext.getString(R.string.main_data_destionation_key))
            setSpan(AbsoluteSizeSpan(13, true), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val second = length
            append(" ")
            append(localizedContext.getString(R.string.main_data_options_key))
            setSpan(AbsoluteSizeSpan(13, true), second, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val translatedChosenButton = localizedContext.getString(R.string.noti_btn_chosen)
        val remoteView = RemoteViews(localizedContext.packageName, R.layout.design_settings_notice).apply {
            setTextViewText(R.id.tv_content, SpannedString(ssb))
            setTextViewText(R.id.media_action, translatedChosenButton)
        }

        val remoteViewExpand = RemoteViews(localizedContext.packageName, R.layout.design_settings_notice2).apply {
            setTextViewText(R.id.tv_content, SpannedString(ssb))
            setTextViewText(R.id.media_action, translatedChosenButton)
        }

        // A signaled notice goes to channel noticeB at minimum priority, an unsignaled one to
        // noticeA at high priority.
        val channelId = if (signaled) "noticeB" else "noticeA"
        val notificationPriority = if (signaled) NotificationCompat.PRIORITY_MIN else NotificationCompat.PRIORITY_HIGH
        val noticeConfig = RemoteConfigLoader.getNoticeConfig()

        // The builder gets the original context rather than the localized one, and the collapsed
        // view serves as content, custom content and heads-up view.
        val builder = NotificationCompat.Builder(context, channelId)
            // notification small icon resource
            .setSmallIcon(2131558400)
            .setContent(remoteView)
            .setCustomContentView(remoteView)
            .setCustomBigContentView(remoteViewExpand)
            .setContentIntent(openPending)
            .setCustomHeadsUpContentView(remoteView)
            .setWhen(System.currentTimeMillis())

        // Ongoing comes from remote config only up to TIRAMISU (API 33); on newer versions it is
        // left unset.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            builder.setOngoing(noticeConfig.ongoing)
        }
        // No sound or vibration, alert only on the first post, and the time from setWhen is not
        // shown.
        builder.setOnlyAlertOnce(true)
            .setSound(null)
            .setVibrate(null)
            .setShowWhen(false)
            .setSilent(true)
            .setPriority(notificationPriority)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory("NoticeNotification")

        return builder.build()
    }
}
