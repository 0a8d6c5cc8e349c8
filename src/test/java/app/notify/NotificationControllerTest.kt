/*
 * Drives NotificationController.checkState through each blocking condition in turn and expects
 * only that condition's code. The codes are 1 for notifications off, 2 for a recent timer notice,
 * 3 for a screen in front, 4 for landscape, 5 for the screen off and 6 for the keyguard locked. An
 * empty array means nothing blocks. Each condition is set, checked and undone before the next one,
 * so every result has exactly one cause.
 */
package app.notify

import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import app.settings.AppPrefs
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ppsa.vee.reamadgea.basic.BasicMain

@RunWith(RobolectricTestRunner::class)
class NotificationControllerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A new controller is built per call, so each check reads the current device and pref state;
     * type 1 is the default, and 0 is the unlock reminder.
     */
    private fun reasons(type: Int = 1) = NotificationController(app, type).checkState()

    @Test
    fun checkStateGivesTheFirstReasonAgainstANotice() {
        shadowOf(Looper.getMainLooper()).idle() // the start's own reminder goes first
        // Screens that other tests left started don't count
        BasicMain.appState.activeCount = 0
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        assertArrayEquals(intArrayOf(1), reasons())
        notifications.setNotificationsEnabled(true)

        // A stamp of now puts the last notice inside the interval, so type 1 is blocked with
        // reason 2 while type 0 is not.
        AppPrefs.getTimerStore().i(System.currentTimeMillis(), "last_timer_notice")
        assertArrayEquals(intArrayOf(2), reasons())
        // The unlock reminder has no interval
        assertArrayEquals(intArrayOf(), reasons(0))
        // A stamp of 0 lies far in the past, so later checks are not blocked by the interval.
        AppPrefs.getTimerStore().i(0L, "last_timer_notice")

        BasicMain.appState.activeCount = 1
        assertArrayEquals(intArrayOf(3), reasons())
        BasicMain.appState.activeCount = 0

        // "+land" adds the orientation on top of the current qualifiers; "+port" restores it after
        // the check.
        RuntimeEnvironment.setQualifiers("+land")
        assertArrayEquals(intArrayOf(4), reasons())
        RuntimeEnvironment.setQualifiers("+port")

        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        power.setIsInteractive(false)
        assertArrayEquals(intArrayOf(5), reasons())
        power.setIsInteractive(true)

        val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
        keyguard.setKeyguardLocked(true)
        assertArrayEquals(intArrayOf(6), reasons())
        keyguard.setKeyguardLocked(false)

        // With every condition undone, no reason remains.
        assertArrayEquals(intArrayOf(), reasons())
    }
}
