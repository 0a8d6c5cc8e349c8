/*
 * Checks that AppPrefs writes reach MMKV: an int put in the timer store reads back through a new
 * MMKV handle with id timer, and languageReal comes back through language2.
 */
package app.settings

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {
    @Test
    fun storedValueSurvivesANewStoreInstance() {
        AppPrefs.getTimerStore().putInt(2, "home_request_notice_count")
        AppPrefs.languageStore.value.encode("languageReal", "fr")

        assertEquals(2, MMKV.mmkvWithID("timer").getInt("home_request_notice_count"))
        assertEquals("fr", AppPrefs.language2)
    }
}
