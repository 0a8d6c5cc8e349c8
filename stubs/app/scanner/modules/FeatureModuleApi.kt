// Stand-in for the ML Kit document scanner's optional-module API (OptionalModuleApi), its feature
// and its install-failure listener, under made-up names (Play services can't be had here).
package app.scanner.modules

import android.util.Log
import app.api.ModuleApi
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.OnFailureListener

class FeatureModuleApi(private val features: Array<Feature>) : ModuleApi {
    override fun features() = features
}

object ScannerFeatures {
    val DOCUMENT_SCANNER = Feature("mlkit_docscan_ui", 1)
}

/** An install failure is only logged: the scan itself goes on. */
class InstallFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("GmsDocumentScanner", "Failed to request the optional module install", e)
    }

    companion object {
        val INSTANCE = InstallFailureListener()
    }
}
