package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Bridge: Compose's Density under a made-up name, with its conversions on plain floats. */
typealias Density = androidx.compose.ui.unit.Density

/** Dp.toPx() */
fun Density.dpToPx(dp: Float): Float = Dp(dp).toPx()

/** Int.toDp(), as the dp value */
fun Density.intToDp(px: Int): Float = px.toDp().value

/** Float.toDp(), as the dp value */
fun Density.floatToDp(px: Float): Float = px.toDp().value
