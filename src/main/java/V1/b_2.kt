/*
 * Reads LocalViewModelStoreOwner.current inside the caller's composer and returns it.
 */
package V1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.invokeComposable

/** Bridge: LocalViewModelStoreOwner under its obfuscated name; a(composer) is its current value. */
object b_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        invokeComposable(composer, 0) { owner = LocalViewModelStoreOwner.current }
        // There is no !! here, so a null owner, when none is provided, is returned as is.
        return owner
    }
}
