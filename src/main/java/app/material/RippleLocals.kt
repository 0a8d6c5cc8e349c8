/*
 * A nullable composition local; readers with no provider get null.
 */
package app.material

import androidx.compose.runtime.compositionLocalOf

/** The composition local of the ripple settings (none by default). */
object RippleLocals {
    val configuration = compositionLocalOf<RippleConfiguration?> { null }
}
