/*
 * Base for screens that use the language saved in AppPrefs and draw edge to edge.
 */
package app.main

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.settings.AppPrefs
import java.util.Locale

abstract class EdgeToEdgeActivity : AppCompatActivity() {

    /**
     * Wraps the base context in a copy of its configuration with the stored language code as the
     * only locale, so resources resolve in that language, and passes a null context through
     * unchanged; being final, subclasses cannot bypass it.
     */
    final override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }
        val code = AppPrefs.getLanguage2()
        val config = Configuration(newBase.resources.configuration)
        val locale = Locale(code)
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
        val ctx = newBase.createConfigurationContext(config)
        super.attachBaseContext(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 使用默认的状态栏和导航栏样式启用 Edge-to-Edge
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
    }
}
