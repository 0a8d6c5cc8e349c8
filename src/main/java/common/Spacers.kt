/*
 * Passes the composer and the modifier on to V_2.a unchanged, composer first, and must run during
 * composition.
 */
package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Bridge: Spacer(modifier) in its compiled form under a made-up name (arguments reversed). */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = app.ads.loader.V_2.a(composer, modifier)
}
