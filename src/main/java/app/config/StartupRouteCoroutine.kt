/*
 * Holding the shared config mutex, loads or waits for the HomeNFunc ad when MainActivity isn't
 * running, then the LanguageNFunc ad when languageStore's e("language") is null and
 * LanguageActivity isn't visible.
 */
package app.config

import app.ads.HomeNFunc
import app.ads.LanguageNFunc
import app.ads.loader.AdRequestHelper
import app.settings.AppPrefs
import kotlinx.coroutines.sync.withLock
import ppsa.vee.reamadgea.ui.home.MainActivity
import ppsa.vee.reamadgea.ui.language.LanguageActivity

suspend fun startupRouteCoroutine() {
    RemoteConfigLoader.configMutex.withLock {

        if (!MainActivity.isAppRunning) {
            AdRequestHelper.loadOrWait(HomeNFunc)
        }

        if (AppPrefs.languageStore.value.e("language") == null
            && !LanguageActivity.isVisible
        ) {
            AdRequestHelper.loadOrWait(LanguageNFunc)
        }
    }
}
