/*
 * Reads a string resource by id through StringResources, during composition, with the current
 * Composer.
 */
package common

import androidx.compose.runtime.Composer

/** Bridge: stringResource(id) in its compiled form under a made-up name. */
object StringLoader {
    @JvmStatic
    fun load(id: Int, composer: Composer): String = app.ads.loader.StringResources.string(id, composer)
}
