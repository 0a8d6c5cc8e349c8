/*
 * Decides whether a timer or lock notice may be shown, and builds and posts it as a custom-layout
 * notification. postNotification runs none of the checks, so the caller must call checkState first
 * and act on its result. Each check method returns at its first failing condition with a
 * one-element reason code, so the order of the checks decides which reason is reported. Posting
 * picks one of five PdfNotification variants from the stored notice index. It fills two
 * RemoteViews layouts from that variant in a locale-specific context, then notifies under an id
 * derived from the same index.
 */
package app.notify

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.os.PowerManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ads.loader.DebugLog
import app.ads.loader.TimeChecker
import app.config.RemoteConfigLoader
import app.events.EventBus
import app.main.AnalyticsAction
import app.mode.ModeConstants
import app.mode.ModeSource
import app.notice2.NotificationSetup
import app.notification.PdfNotification
import app.settings.AppPrefs
import ppsa.vee.reamadgea.R
import ppsa.vee.reamadgea.basic.BasicMain
import java.util.Locale

// type 0 handles the lock screen notice, any other type the timer notice
internal class NotificationController(
    private val context: Context, private val type: Int
) {

    /**
     * Shared by both notice types and prepared with the context on every post.
     */
    private val notifier = NotificationSetup()

    private val language: Context by lazy {
        runCatching {
            val language = AppPrefs.getLanguage2()
            context.resources.configuration.let { baseConfig ->
                val locale = Locale(language)
                val config: Configuration = Configuration(baseConfig)
                config.setLocale(locale)
                config.setLocales(LocaleList(locale))
                return@let context.createConfigurationContext(config)
            }
        }.getOrElse { context.applicationContext }
    }

    // Empty result: the notice may be shown; otherwise the single element is the reason it may not
    fun checkState(): IntArray {
        return when (type) {
            0 -> checkLockState()
            else -> checkedState()
        }
    }

    fun postNotification() {
        // Called before the type is dispatched, so both notice types go through the same
        // preparation.
        notifier.prepare(context)
        when (type) {
            0 -> postLockNotification()
            else -> postTimerNotification()
        }
    }


    /**
     * Lock-notice gate with no interval check, so code 2 never comes from here. The codes are 1
     * notifications off, 3 activeCount nonzero, 4 not portrait, 5 screen not interactive and 6
     * keyguard locked; the result is empty only when the screen is on and unlocked.
     */
    private fun checkLockState(): IntArray {
        // 0. 通知权限
        val notificationEnabled = runCatching {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }.getOrElse { false }

        if (!notificationEnabled) {
            return intArrayOf(1)
        }
        // 1. 是否在APP内
        if (BasicMain.appState.activeCount != 0) {
            return intArrayOf(3)
        }
        // 2. 判断横竖屏（只在竖屏下弹出）
        val configuration = context.resources.configuration
        if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            return intArrayOf(4)
        }
        // 3. 检查屏幕是否点亮
        val powerManager = context.getSystemService(PowerManager::class.java)!!
        if (!powerManager.isInteractive) {
            return intArrayOf(5)
        }

        // 4. 检查是否锁屏
        val km = context.getSystemService(KeyguardManager::class.java)!!
        if (!km.isKeyguardLocked) {
            return intArrayOf()
        }
        return intArrayOf(6)
    }


    /**
     * Timer-notice gate: the same checks as checkLockState in the same order, with an interval
     * check inserted right after the permission check and a debug log for each refusal.
     */
    private fun checkedState(): IntArray {
        DebugLog.log("尝试展示")
        val notificationEnabled = runCatching {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }.getOrElse { false }

        if (!notificationEnabled) {
            DebugLog.log("没有权限")
            return intArrayOf(1)
        }
        // Both modes measure from the same last_timer_notice timestamp; only the interval differs.
        // LOCK mode uses minutesForLock and any other mode uses minutesForTimer, converted to
        // milliseconds, e.g. 30 minutes gives 30 * 60000 = 1,800,000 ms.
        val md = ModeSource.getMode() == ModeConstants.LOCK
        if (md) {
            val elapsed = TimeChecker.isElapsed(
                AppPrefs.getTimerStore().getLong("last_timer_notice"),
                RemoteConfigLoader.getNoticeConfig().minutesForLock * 60000L
            )
            if (!elapsed) {
                DebugLog.log("距离上次 调用 任一定时提醒的通知没满${
                    RemoteConfigLoader.getNoticeConfig().minutesForLock
                }分钟")
                return intArrayOf(2)
            }
        } else {
            val elapsed = TimeChecker.isElapsed(
                AppPrefs.getTimerStore().getLong("last_timer_notice"),
                RemoteConfigLoader.getNoticeConfig().minutesForTimer * 60000L
            )
            if (!elapsed) {
                DebugLog.log("距离上次 调用 任一定时提醒的通知没满${
                    RemoteConfigLoader.getNoticeConfig().minutesForTimer
                }分钟")
                return intArrayOf(2)
            }
        }
        // Reached only after the interval has passed, so an open app inside the interval reports
        // 2, not 3.
        if (BasicMain.appState.activeCount != 0) {
            DebugLog.log("在APP内")
            return intArrayOf(3)
        }
        val configuration = context.resources.configuration
        if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            DebugLog.log("非竖屏")
            return intArrayOf(4)
        }
        val powerManager = context.getSystemService(PowerManager::class.java)!!
        if (!powerManager.isInteractive) {
            DebugLog.log("息屏状态")
            return intArrayOf(5)
        }
        val km = context.getSystemService(KeyguardManager::class.java)!!
        if (!km.isKeyguardLocked) {
            return intArrayOf()
        }
        DebugLog.log("锁屏状态")
        return intArrayOf(6)
    }


    /**
     * Deprecation is suppressed for the setContent call below.
     */
    @Suppress("DEPRECATION")
    private fun postTimerNotification() {

        // Builds a context whose configuration carries the stored language's locale, so resources
        // loaded through it resolve for that locale; any failure falls back to the plain context.
        val language = runCatching {
            val language = AppPrefs.getLanguage2()
            context.resources.configuration.let { baseConfig ->
                val locale = Locale(language)
                val config: Configuration = Configuration(baseConfig)
                config.setLocale(locale)
                config.setLocales(LocaleList(locale))
                return@let context.createConfigurationContext(config)
            }
        }.getOrElse { context }

        // Indices 0 to 3 select the variant of the same number, and any other value, negative or
        // above 3, selects variant 4. For example, index 2 gives PdfNotification(2, ...) and index
        // 9 gives variant 4.
        val index = AppPrefs.getLastTimerNoticeIndex()
        val channel = "timer"
        val pdfAlarmTimerNotification: PdfNotification = when (index) {
            0L -> {
                PdfNotification(0, language, channel)
            }

            1L -> {
                PdfNotification(1, language, channel)
            }

            2L -> {
                PdfNotification(2, language, channel)
            }

            3L -> {
                PdfNotification(3, language, channel)
            }

            else -> {
                PdfNotification(4, language, channel)
            }
        }

        // The expanded layout puts buildSmallText into imd, while the small layout below puts
        // buildTitle there; the other three views get the same values in both.
        val remoteViewsBig: RemoteViews = RemoteViews(
            language.packageName, R.layout.layout_alarm_notice
        ).apply {
            setTextViewText(R.id.ims, pdfAlarmTimerNotification.getActionLabel())
            setTextViewText(R.id.imd, pdfAlarmTimerNotification.buildSmallText())
            setTextViewText(R.id.im, pdfAlarmTimerNotification.getLabel())
            setImageViewResource(R.id.iml, pdfAlarmTimerNotification.getIconRes())
        }

        val remoteViewsSmall: RemoteViews = RemoteViews(
            language.packageName, R.layout.layout_alarm_notice_small
        ).apply {
            setTextViewText(R.id.ims, pdfAlarmTimerNotification.getActionLabel())
            setTextViewText(R.id.imd, pdfAlarmTimerNotification.buildTitle())
            setTextViewText(R.id.im, pdfAlarmTimerNotification.getLabel())
            setImageViewResource(R.id.iml, pdfAlarmTimerNotification.getIconRes())
        }

        // The builder uses the original context and channel id timerA; the localised context only
        // feeds the variant and the layouts' package name.
        val notification = NotificationCompat.Builder(context, "timerA").apply {
            setSmallIcon(R.drawable.baseline_wrapsheet_24_)


            setContentIntent(pdfAlarmTimerNotification.createPendingIntent())
            // True on a Samsung model or brand, or on API 31 and above. In that case the collapsed
            // and heads-up views use the small layout, while the expanded view always uses the big
            // one.
            val isCustomRom =
                Build.MODEL == "samsung" || Build.BRAND == "samsung" || Build.VERSION.SDK_INT >= 31
            val views = if (isCustomRom) remoteViewsSmall else remoteViewsBig
            setContent(views)
            setCustomContentView(views)
            setCustomBigContentView(remoteViewsBig)
            setCustomHeadsUpContentView(views)
            setOngoing(false)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setGroup("TimerContent")
            // build() here snapshots every setting made so far, group and visibility included, as
            // the public version; that snapshot has no public version of its own.
            setPublicVersion(build())
        }.build()
        EventBus.post(AnalyticsAction.NotificationOfTimerShown)
        val manager = NotificationManagerCompat.from(context)
        // The id is the stored index plus one, read again here, so index 2 posts as id 3. Because
        // the lock notice uses the same formula, a lock notice and a timer notice from the same
        // index share an id, and the later one replaces the earlier.
        manager.notify((AppPrefs.getLastTimerNoticeIndex() + 1).toInt(), notification)

    }


    /**
     * Builds the same notice as postTimerNotification from the same stored index, but passes lock
     * to PdfNotification, groups it under LockContent and reports the lock-screen analytics event;
     * the channel id stays timerA.
     */
    @Suppress("DEPRECATION")
    private fun postLockNotification() {

        val language = runCatching {
            val language = AppPrefs.getLanguage2()
            context.resources.configuration.let { baseConfig ->
                val locale = Locale(language)
                val config: Configuration = Configuration(baseConfig)
                config.setLocale(locale)
                config.setLocales(LocaleList(locale))
                return@let context.createConfigurationContext(config)
            }
        }.getOrElse { context }

        val index = AppPrefs.getLastTimerNoticeIndex()
        val channel = "lock"
        val pdfAlarmTimerNotification: PdfNotification = when (index) {
            0L -> {
                PdfNotification(0, language, channel)
            }

            1L -> {
                PdfNotification(1, language, channel)
            }

            2L -> {
                PdfNotification(2, language, channel)
            }

            3L -> {
                PdfNotification(3, language, channel)
            }

            else -> {
                PdfNotification(4, language, channel)
            }
        }

        val remoteViewsBig: RemoteViews = RemoteViews(
            language.packageName, R.layout.layout_alarm_notice
        ).apply {
            setTextViewText(R.id.ims, pdfAlarmTimerNotification.getActionLabel())
            setTextViewText(R.id.imd, pdfAlarmTimerNotification.buildSmallText())
            setTextViewText(R.id.im, pdfAlarmTimerNotification.getLabel())
            setImageViewResource(R.id.iml, pdfAlarmTimerNotification.getIconRes())
        }

        val remoteViewsSmall: RemoteViews = RemoteViews(
            language.packageName, R.layout.layout_alarm_notice_small
        ).apply {
            setTextViewText(R.id.ims, pdfAlarmTimerNotification.getActionLabel())
            setTextViewText(R.id.imd, pdfAlarmTimerNotification.buildTitle())
            setTextViewText(R.id.im, pdfAlarmTimerNotification.getLabel())
            setImageViewResource(R.id.iml, pdfAlarmTimerNotification.getIconRes())
        }

        val notification = NotificationCompat.Builder(context, "timerA").apply {

            setSmallIcon(R.drawable.baseline_wrapsheet_24_)

            setContentIntent(pdfAlarmTimerNotification.createPendingIntent())
            val isCustomRom =
                Build.MODEL == "samsung" || Build.BRAND == "samsung" || Build.VERSION.SDK_INT >= 31
            val views = if (isCustomRom) remoteViewsSmall else remoteViewsBig
            setContent(views)
            setCustomContentView(views)
            setCustomBigContentView(remoteViewsBig)
            setCustomHeadsUpContentView(views)
            setOngoing(false)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setGroup("LockContent")
            setPublicVersion(build())
        }.build()
        EventBus.post(AnalyticsAction.NotificationOfLockScreenShown)
        val manager = NotificationManagerCompat.from(context)
        manager.notify((AppPrefs.getLastTimerNoticeIndex() + 1).toInt(), notification)

    }
}
