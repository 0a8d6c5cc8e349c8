package E0

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

/** Bridge: AndroidCompositionLocals' statics; [b] is LocalContext. */
object e0_2 {
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}
