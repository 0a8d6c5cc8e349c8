/*
 * Builds a row measure policy during composition from a horizontal arrangement and a vertical
 * alignment; the changed flags are not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.invokeComposable

/**
 * Bridge: a measure policy under a made-up name; the call form (horizontal arrangement, vertical
 * alignment) is RowKt's rowMeasurePolicy, which lays out an icon and its label side by side.
 */
object ColumnPolicies {
    @JvmStatic
    fun measurePolicy(
        arrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy {
        // The policy is captured from inside invokeComposable because that block returns nothing,
        // and the caller reads it afterwards.
        var policy: MeasurePolicy? = null
        invokeComposable(composer, 0) { policy = rowMeasurePolicy(arrangement, verticalAlignment) }
        // The !! relies on invokeComposable having run the block before it returns; if the block
        // did not run, this line throws NullPointerException.
        return policy!!
    }
}
