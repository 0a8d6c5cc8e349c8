package ppsa.vee.reamadgea.basic

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * The application: opens the key-value stores before any screen reads them.
 */
class BasicMain : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
