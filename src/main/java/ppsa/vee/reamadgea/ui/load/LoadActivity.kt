/*
 * The loading screen shows LoadingContent, starts the loading ad and, when BasicMain asks for it,
 * a file scan. It logs where the user came from and measures how long the screen stayed visible.
 * On first entry in the ModeConstants mode it may ask for the notification permission once, using
 * the stored "loading_request_notice_count". The notificationRequested and pausedByPermission
 * flags link onCreate, onPause and onResume, so the permission dialog's pause and return are
 * logged as such.
 */
package ppsa.vee.reamadgea.ui.load

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads.LoadingFunc
import app.main.EdgeToEdgeActivity
import app.main.AnalyticsAction
import app.loading.LoadActivityTracker
import events.EventBus
import loader.AdLoader
import mode.ModeConstants
import mode.ModeSource
import ppsa.vee.reamadgea.basic.BasicMain
import app.settings.AppPrefs
import app.scan.FileScanner

class LoadActivity : EdgeToEdgeActivity() {
    var flowName: String? = null

    var fromContent: String? = null
    /**
     * createdAtMillis and startedAtMillis are both set at the very start of onCreate, before
     * super.onCreate.
     */
    var createdAtMillis: Long = 0
    var startedAtMillis: Long = 0

    var notificationRequestedAt: Long = 0L
    var pausedAtMillis: Long = 0L

    /**
     * Compose state set once the permission dialog is launched; it keeps the prompt from being
     * launched twice.
     */
    val notificationRequested = mutableStateOf(false)

    val notificationPermissionLauncher =
        this.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            EventBus.track {
                if (granted) AnalyticsAction.LoadingAllowSystemNotification
                else AnalyticsAction.LoadingDenySystemNotification
            }
        }


    /**
     * fromContent and flowName are stored even when no event is tracked.
     */
    fun handleIntent(intent: Intent?) {
        val userType = intent?.getStringExtra("fromContent")
        val userType1 = intent?.getStringExtra("toContent")
        fromContent = userType
        flowName = userType1
        val otherValue = intent?.getStringExtra("otherValue")

        // Picks the tracking lambda by the "fromContent" extra. Any other value, including null,
        // returns before EventBus.track is called.
        val action: (Any?) -> Any =
            when (userType) {
                "timer" -> { { loadMainPageTrack.timerTo(otherValue) } }
                "userrecent" -> { { loadMainPageTrack.userTo(otherValue) } }
                "userhome" -> { { loadMainPageTrack.userhome(otherValue) } }
                "lock" -> { { loadMainPageTrack.lock(otherValue) } }
                "NoticeNotification" -> { { loadMainPageTrack.notice } }
                else -> return
            }

        EventBus.track(action)
    }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        createdAtMillis = System.currentTimeMillis()
        startedAtMillis = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        // If this instance is not the task root and was started by a launcher MAIN intent, it
        // finishes at once, and the task that already exists stays on top.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        val controller =
            WindowInsetsControllerCompat(window, findViewById(android.R.id.content)!!)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // An enabled callback with an empty body consumes every back press, so Back never closes
        // this screen.
        onBackPressedDispatcher.addCallback(this) {
            // Back presses are consumed here.
        }

        if (BasicMain.shouldScanFiles) {
            FileScanner.scan(applicationContext)
        }

        AdLoader.load(LoadingFunc)

        setContent {
            LoadingContent(
                context = this,
            )
        }

        handleIntent(intent)

        if (AppPrefs.getTimerStore()
                .getInt("loading_request_notice_count") <= 0
        ) {
            val z = ModeSource.getMode(this)
            // The permission step runs only when the current mode equals ModeConstants, and the
            // count is raised only inside this branch.
            if (z == ModeConstants) {
                AppPrefs.getTimerStore()
                    .putInt(
                        (AppPrefs.getTimerStore()
                            .getInt("loading_request_notice_count") + 1),
                        "loading_request_notice_count"
                    )
                val granted = runCatching {
                    NotificationManagerCompat.from(this).areNotificationsEnabled()
                }.getOrElse { false }

                // If notifications are already enabled, or the OS is below API 33, the count is
                // still raised, so the prompt is never tried again.
                if (!granted && !notificationRequested.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationRequested.value = true
                    val currentTimeMillis = System.currentTimeMillis()
                    EventBus.track {
                        LoadActivityTracker(this@LoadActivity).collectSystemNotificationPermission()
                    }
                    notificationRequestedAt = currentTimeMillis
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    var pausedByPermission = false
    var trackStopTime = true
    override fun onPause() {
        super.onPause()
        // Within this class notificationRequested is only ever set to true, so every pause after
        // the request takes this branch, not only the pause caused by the dialog.
        if (notificationRequested.value) {
            pausedByPermission = true
            System.currentTimeMillis()
            EventBus.track {
                LoadActivityTracker(this@LoadActivity).collectSystemNotificationPermissionShowToPause()
            }
            pausedAtMillis = System.currentTimeMillis()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the return from the permission dialog once per pause, then clears the flag.
        if (pausedByPermission) {
            System.currentTimeMillis()
            EventBus.track {
                LoadActivityTracker(this@LoadActivity).collectSystemNotificationPermissionShowToResume()
            }
            pausedByPermission = false
        }
    }

    var shownAtMillis: Long = 0


    override fun onStart() {
        super.onStart()

        EventBus.track { AnalyticsAction.LoadingStartShow }
    }

    override fun onStop() {
        super.onStop()

        if (trackStopTime) {
            System.currentTimeMillis()

            // With no show time recorded the duration is -1. Otherwise, for example, 0 ms becomes
            // 1, 5000 stays 5000, 10500 becomes 10000 and 12000 stays 12000, because values above
            // 11231 are not clamped.
            val duration = if (shownAtMillis <= 0L) {
                -1L
            } else {
                val elapsed = System.currentTimeMillis() - shownAtMillis
                // Short visits are clamped to 1..10000 ms.
                if (elapsed <= 11231L) maxOf(minOf(elapsed, 10000L), 1L) else elapsed
            }
            // Reset so a later stop without a new show time reports -1.
            shownAtMillis = 0L

            EventBus.track { AnalyticsAction.LoadingShowTime(duration) }
        }
    }

    companion object {
        // Milliseconds since startMillis, at least 1.
        fun elapsedMillis(startMillis: Long): Long {
            // A start time at or after the current time, for example after the clock moved back,
            // yields 1.
            return maxOf(System.currentTimeMillis() - startMillis, 1L)
        }
    }

}
