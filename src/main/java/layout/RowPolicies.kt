/*
 * Returns whatever F.r_2.a gives for the alignment and passes composer and changed through
 * unchanged. This object adds no logic of its own.
 */
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Bridge: a measure policy under a made-up name; the call form (one horizontal alignment) is
 * ColumnKt's columnMeasurePolicy with Arrangement.Top, which stacks the popup menu's rows.
 */
object RowPolicies {
    @JvmStatic
    fun measurePolicy(horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        F.r_2.a(horizontalAlignment, composer, changed)
}
