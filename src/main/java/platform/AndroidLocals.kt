package platform

import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration

/** Bridge: LocalConfiguration under a made-up name. */
object AndroidLocals {
    @JvmField
    val localConfiguration: ProvidableCompositionLocal<Configuration> = LocalConfiguration
}
