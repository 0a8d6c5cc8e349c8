/*
 * Defines a composition local whose default is computed when it is read, from material3's current
 * color scheme. It keeps only the background as a packed Long, so a read inside a nested
 * MaterialTheme sees that theme's background.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** Bridge: material3's LocalColorScheme for Java callers, read as the made-up [ColorScheme]. */
object ColorSchemes {
    @JvmField
    val localColorScheme: ProvidableCompositionLocal<ColorScheme> = compositionLocalWithComputedDefaultOf {
        ColorScheme(LocalColorScheme.currentValue.background.value.toLong())
    }
}
