/*
 * Runs as a foreground service. onCreate prepares notifications, listens for unlocks and starts
 * the refresh loop, and every start command posts the notice through startForeground. The loop and
 * the receiver live until onDestroy cancels the scope and unregisters.
 */
package ppsa.vee.reamadgea.tool.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.notice.NoticeNotification
import app.notice2.NotificationSetup
import app.notice3.refreshLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notice.NoticeRunner

/**
 * Keeps the resident notice posted in the foreground, posts it again on each start (notice=refresh
 * after a language change) and every noticeConfig.minutes while unlocked, and runs the unlock
 * reminder when the user unlocks the screen.
 */
class NoticeService : Service() {
    /**
     * With SupervisorJob, a failure of the refresh loop does not cancel the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val unlockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = NoticeRunner.unlockReminder.execute(context)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NotificationSetup().prepare(this)
        // Registered as not exported; the system sends ACTION_USER_PRESENT after the user unlocks.
        ContextCompat.registerReceiver(this, unlockReceiver, IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED)
        // The loop posts through the same post() that a start command uses.
        scope.launch { refreshLoop(this@NoticeService) { post() } }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        post()
        // The system may recreate the service after killing it and call this again with a null
        // intent, which post() does not read.
        return START_STICKY
    }

    // The same id as StartupTask's post, so there is one notice
    private fun post() = ServiceCompat.startForeground(
        this, 821, NoticeNotification(7).buildNotification(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
    )

    override fun onDestroy() {
        // Cancelled first, which stops the refresh loop before the receiver goes.
        scope.cancel()
        unregisterReceiver(unlockReceiver)
        super.onDestroy()
    }
}
