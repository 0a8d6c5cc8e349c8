/*
 * Reads a string resource for callers that pass a Composer: stringResource runs inside
 * invokeComposable, and its result is carried out through text.
 */
package app.ads.loader

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable

/** Bridge: stringResource(id) in its compiled form. */
object StringResources {
    fun string(id: Int, composer: Composer): String {
        var text: String? = null
        invokeComposable(composer, 0) { text = stringResource(id) }
        return text!!
    }
}
