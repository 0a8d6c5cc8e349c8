package ppsa.vee.reamadgea.basic

import android.app.Application
import app.ads.loader.AppContextHolder
import app.config.RemoteConfigLoader
import app.main.StoragePermissionCheck
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * The application: opens the key-value stores before any screen reads them.
 */
class BasicMain : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        MMKV.initialize(this)
        basicApplication = this
        RemoteConfigLoader.appScope.launch { StoragePermissionCheck(this@BasicMain).run() }
    }

    // The start mode: 0 would keep the splash screen up and skip the remote-config routine
    class DefaultConfig(val mode: Int)

    companion object {
        lateinit var basicApplication: BasicMain
        val defaultConfig = DefaultConfig(1)
    }
}
