/*
 * Emits one Spacer whose size comes only from the modifier passed in, for callers that pass a
 * Composer.
 */
package app.ads.loader

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** Bridge: SpacerKt under its obfuscated name; a is Spacer(modifier) in its compiled form. */
object V_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) = invokeComposable(composer, 0) { Spacer(modifier) }
}
