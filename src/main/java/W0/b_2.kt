/*
 * Adds Density helpers that take bare floats: H rounds dp to pixels, and k0 turns pixels into dp.
 */
package W0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Bridge: Compose's Density under its obfuscated name; H is roundToPx(dp), k0 is toDp(px) (as a float). */
interface b_2 : Density {
    fun H(dp: Float): Int = Dp(dp).roundToPx()

    fun k0(px: Float): Float = px.toDp().value
}
