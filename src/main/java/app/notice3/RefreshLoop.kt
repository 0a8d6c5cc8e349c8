package app.notice3

import android.app.KeyguardManager
import app.config.RemoteConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ppsa.vee.reamadgea.tool.service.NoticeService

// Waits the configured number of minutes, then refreshes on the main thread unless the screen is locked; failures are ignored.
internal suspend fun CoroutineScope.refreshLoop(
    service: NoticeService,
    refresh: () -> Unit
) {
    while (isActive) {
        // runCatching also swallows cancellation thrown from delay; the loop still ends because
        // isActive is then false.
        runCatching {
            // The wait comes before each refresh, so nothing refreshes immediately; 5 minutes
            // waits 300_000 ms.
            delay(60_000L * RemoteConfigLoader.noticeConfig.minutes)
            withContext(Dispatchers.Main) {
                val keyguardManager = service.getSystemService(KeyguardManager::class.java)!!
                if (!keyguardManager.isKeyguardLocked) refresh()
            }
        }
    }
}
