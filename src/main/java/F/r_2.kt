/*
 * Builds a Column measure policy with top arrangement and the given horizontal alignment, inside
 * the caller's composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package F

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.invokeComposable

/** Bridge: ColumnKt under its obfuscated name; a is the measure policy of a Column with Arrangement.Top. */
object r_2 {
    @JvmStatic
    fun a(horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        // The policy is captured from inside the block, and the !! below throws if the block has
        // not run by the time invokeComposable returns.
        invokeComposable(composer, 0) { policy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
        return policy!!
    }
}
