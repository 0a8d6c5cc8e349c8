@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** Bridge: material3's TypographyKt statics; [a] is LocalTypography. */
object Y_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}
