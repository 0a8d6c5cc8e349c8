/*
 * Shows LanguageContent full-screen with the system bars hidden until swiped in, and logs a
 * StartLanguage analytics event. It also sets the shared isVisible flag to true on creation.
 */
package ppsa.vee.reamadgea.ui.language

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.main.EdgeToEdgeActivity
import app.main.AnalyticsAction
import events.EventBus

class LanguageActivity : EdgeToEdgeActivity() {



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVisible = true
        val controller =
            WindowInsetsControllerCompat(window, findViewById(android.R.id.content)!!)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        EventBus.track { AnalyticsAction.StartLanguage }
        setContent {
            LanguageContent()
        }
    }


    companion object {


        /**
         * Static flags in the companion, shared across the process. MainActivity also writes
         * isVisible when it is created.
         */
        var isResumed: Boolean = false
        var isVisible: Boolean = false
    }

}
