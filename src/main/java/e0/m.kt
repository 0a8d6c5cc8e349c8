package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Bridge: the ui module's merged statics under their obfuscated name. */
object m {
    /** materializeModifier(modifier) */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** areObjectsOfSameType(a, b) */
    @JvmStatic
    fun a(a: Any, b: Any): Boolean = a.javaClass === b.javaClass
}
