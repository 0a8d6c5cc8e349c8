/*
 * Gets or creates a view model of the given class from an owner's store, using the given creation
 * extras, for callers that pass a Composer. The lookup runs inside invokeComposable, and its
 * result is carried out through model.
 */
package app.ads.loader

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.invokeComposable
import kotlin.reflect.KClass

/** Bridge: viewModel(modelClass, owner, extras) (ViewModelCreationKt) in its compiled form. */
object ViewModelLookup {
    fun <VM : ViewModel> get(modelClass: KClass<VM>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): VM {
        var model: VM? = null
        // With no key, the owner's store returns the same instance for the same class on later
        // calls.
        invokeComposable(composer, 0) { model = viewModel(modelClass, owner, extras) }
        return model!!
    }
}
