package T1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Bridge: lifecycle-runtime-compose's statics; [a] is LocalLifecycleOwner. */
object b_2 {
    @JvmField
    val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
