/*
 * Defines a composition local whose default is computed when it is read, from material3's current
 * typography. It keeps only bodyLarge, so callers under a nested theme get that theme's body
 * style.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** Bridge: material3's LocalTypography for Java callers, read as the made-up [Typography]. */
object Typographies {
    @JvmField
    val localTypography: ProvidableCompositionLocal<Typography> = compositionLocalWithComputedDefaultOf {
        Typography(LocalTypography.currentValue.bodyLarge)
    }
}
