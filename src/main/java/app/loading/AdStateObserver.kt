/*
 * Follows the loading screen's lifecycle. It keeps isResume in step with whether the screen is in
 * the foreground, and on each start and resume asks AdRequestHelper to load, or wait on, the same
 * set of ad slots. Both MutableState values come from the code that built the observer, so every
 * write here is seen by whoever holds those states.
 */
package app.loading

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.ClickLanInFunc
import app.ads.CommonHighInFunc
import app.ads.CommonIFunc
import app.ads.HomeNFunc
import app.ads.LanguageNFunc
import app.ads.LoadingFunc
import app.ads.loader.AdRequestHelper
import app.settings.AppPrefs
import com.tencent.mmkv.MMKV
import ppsa.vee.reamadgea.basic.BasicMain

class AdStateObserver(
    val isColdStart: Boolean,
    val ignoreAd: MutableState<Boolean>,
    val isResume: MutableState<Boolean>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Pause and stop both mark the screen as not resumed.
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_PAUSE,
            -> {
                isResume.value = false
            }

            Lifecycle.Event.ON_RESUME -> {
                isResume.value = true
                AdRequestHelper.loadOrWait(LoadingFunc)
                AdRequestHelper.loadOrWait(CommonIFunc)
                AdRequestHelper.loadOrWait(CommonHighInFunc)
                AdRequestHelper.loadOrWait(HomeNFunc)
                // The language native slot is requested only while languageStore holds no language
                // entry.
                if (AppPrefs.languageStore.value.e("language") == null) {
                    AdRequestHelper.loadOrWait(LanguageNFunc)
                }
                AdRequestHelper.loadOrWait(ClickLanInFunc)
            }

            Lifecycle.Event.ON_START -> {
                // Once ignoreAd is true it stays true here; otherwise it becomes true when the
                // SDK's current ad is the loading slot.
                if (!ignoreAd.value) {
                    ignoreAd.value =
                        BasicMain.sdkInstance?.adFunc == LoadingFunc
                }
                // Cleared after the check, so a later ON_START finds null unless something sets it
                // again.
                BasicMain.sdkInstance = null
                AdRequestHelper.loadOrWait(LoadingFunc)
                AdRequestHelper.loadOrWait(CommonIFunc)
                AdRequestHelper.loadOrWait(CommonHighInFunc)
                AdRequestHelper.loadOrWait(HomeNFunc)
                if (AppPrefs.languageStore.value.e("language") == null) {
                    AdRequestHelper.loadOrWait(LanguageNFunc)
                }
                AdRequestHelper.loadOrWait(ClickLanInFunc)
                // On a cold start, isResume is left for ON_RESUME to raise.
                if (!isColdStart) {
                    isResume.value = true
                }
            }

            else -> Unit
        }
    }
}
