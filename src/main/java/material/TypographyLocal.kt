package material

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** Bridge: material3's LocalTypography under a made-up name. */
object TypographyLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Typography> = P.Y_2.a
}
