/*
 * Hosts PdfPageScreen, with the system back and the screen's own back button handled separately.
 */
package ppsa.vee.reamadgea.ui.pdf

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import app.ads.AdActionLambda
import app.ads.loader.PdfPageScreen
import app.main.EdgeToEdgeActivity

/**
 * The PDF viewer (PdfPageScreen). Its extras filePath, fileName and copyToSelf reach PdfViewModel
 * through its SavedStateHandle.
 */
class PdfRenderActivity : EdgeToEdgeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this activity's lifecycle and enabled, so the system back goes to
        // AdActionLambda instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this, true, AdActionLambda(6, this))
        setContent {
            PdfPageScreen(onBackClick = ::handleBack)
        }
    }

    fun handleBack() {
        // The on-screen back ends the activity directly.
        finish()
    }
}
