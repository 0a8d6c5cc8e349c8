/*
 * Checks the app-wide handling of a screen returning to the front, using one screen and a stop and
 * restart cycle. With the settings flag clear, the return must start the splash screen. With
 * jumpedToSettings set, the same return must start nothing. BasicMain state is process-wide, so it
 * is reset first.
 */
package app.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ppsa.vee.reamadgea.basic.BasicMain
import ppsa.vee.reamadgea.ui.load.LoadActivity
import ppsa.vee.reamadgea.ui.storage.StoragePopupActivity

@RunWith(RobolectricTestRunner::class)
class AppLifecycleCallbacksTest {
    @Test
    fun backFromTheBackgroundShowsTheSplashButNotBackFromTheStorageSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No screen of the app is started before this one
        BasicMain.appState.activeCount = 0
        // Clear here, so the first return counts as coming back from the background.
        BasicMain.launchState.jumpedToSettings = false
        val screen = Robolectric.buildActivity(StoragePopupActivity::class.java).setup()
        // setup() may already have recorded started activities; clearing them means the assertion
        // below sees only what the return starts.
        shadowOf(app).clearNextStartedActivities()

        screen.pause().stop().restart().resume()
        assertEquals(LoadActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // Set before the second cycle, so that return counts as coming back from the storage
        // settings.
        BasicMain.launchState.jumpedToSettings = true
        screen.pause().stop().restart().resume()
        assertNull(shadowOf(app).nextStartedActivity)
        // Ends the screen's lifecycle so it is not left started for later tests.
        screen.pause().stop().destroy()
    }
}
