package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** Bridge: LocalDensity under a made-up name. */
object UiLocals {
    @JvmField
    val localDensity: ProvidableCompositionLocal<Density> = LocalDensity
}
