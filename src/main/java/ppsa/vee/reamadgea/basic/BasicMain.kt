/*
 * Sets up the process-wide pieces at start. The context holder and MMKV come first, then lifecycle
 * tracking, two background startup routines, attribution, and the remote-config fetch, whose
 * completion goes to StartupDispatcher(0). The companion keeps the app-wide state the screens
 * share, and several of its properties are delegates, so two names read and write one field.
 */
package ppsa.vee.reamadgea.basic

import android.app.Activity
import android.app.Application
import app.ads.loader.AppContextHolder
import app.animation.StartupDispatcher
import app.config.RemoteConfigLoader
import app.main.AppLifecycleCallbacks
import app.main.ClickAdInfo
import app.main.StartupTask
import app.main.StoragePermissionCheck
import app.settings.AppPrefs
import attribution.Ref
import attribution.fetchReferrer
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * The application: opens the key-value stores before any screen reads them.
 */
class BasicMain : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set first, ahead of the coroutines and listeners started below.
        AppContextHolder.application = this
        // MMKV.initialize must run before any MMKV instance is used, so it precedes the startup
        // routines and the conversion listener, which reach AppPrefs.
        MMKV.initialize(this)
        basicApplication = this
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        // launch returns at once: both routines run in appScope alongside the rest of onCreate,
        // with no order between them.
        RemoteConfigLoader.appScope.launch { StoragePermissionCheck(this@BasicMain).run() }
        RemoteConfigLoader.appScope.launch { StartupTask(this@BasicMain).run() }
        // AppsFlyer's conversion status ("Organic" / "Non-organic") goes to the referrer's channel
        AppsFlyerLib.getInstance().init("", object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                // Null data or a missing af_status writes nothing; a present value is stored as
                // its toString.
                conversionData?.get("af_status")?.let { AppPrefs.refStore.encode("ref-apps", it.toString()) }
            }

            override fun onConversionDataFail(errorMessage: String?) {}
        }, this)
        AppsFlyerLib.getInstance().start(this)
        Ref.scope.launch { fetchReferrer(this@BasicMain) }
        // The Facebook SDK's crash feature is on unless its servers turn it off: its handler goes in
        StartupDispatcher(3).onFeatureChecked(true)
        // The listener runs once the fetch completes, whether it succeeded or failed.
        RemoteConfigLoader.fetchAndActivate().addOnCompleteListener(StartupDispatcher(0))
    }

    // The start mode: 0 would keep the splash screen up and skip the remote-config routine
    class DefaultConfig(val mode: Int)

    // activeCount: the started activities, 0 when the app is not in front (the reminders' check)
    class AppState(var activeCount: Int = 0)

    // The foreground count (AppLifecycleCallbacks): startedCount is appState.activeCount. The
    // splash does not come up again on a return from the storage settings (pausedByStorage).
    class ActivityCounter(var pausedByStorage: Boolean = false, var skipNextSplash: Boolean = false) {
        /**
         * Reads and writes appState.activeCount directly; the reference is bound when an
         * ActivityCounter is built, so appState must already exist then.
         */
        var startedCount by appState::activeCount
    }

    // jumpedToSettings: the storage settings were opened, the same flag as pausedByStorage
    class LaunchState {
        /**
         * Likewise bound to activityCounter when a LaunchState is built.
         */
        var jumpedToSettings by activityCounter::pausedByStorage
    }

    /**
     * Declaration order matters here: appState, then activityCounter, then launchState, since each
     * later one binds to an earlier one as it is constructed.
     */
    companion object {
        lateinit var basicApplication: BasicMain
        val defaultConfig = DefaultConfig(1)
        val appState = AppState()
        val activityCounter = ActivityCounter()
        val launchState = LaunchState()
        // The app's live activities (AppLifecycleCallbacks)
        val activities = mutableListOf<Activity>()
        // The splash scans the storage, so the file lists are ready on the home
        var shouldScanFiles = true
        // The last full-screen ad clicked; sdkInstance is its name on the splash, which skips the
        // loading ad when coming back from a click on it
        var clickAdInfo: ClickAdInfo? = null
        /**
         * Both names share one field, so setting either changes what the other returns.
         */
        var sdkInstance: ClickAdInfo? by this::clickAdInfo
        // Set once a language is applied on the language screen (for this process)
        var languageChosen = false
    }
}
