/*
 * Fetches or creates a ViewModel of the given class from an owner's store. Owners with a default
 * factory use it together with the passed extras, while other owners go through
 * ViewModelProvider.create(owner) without those extras.
 */
package app.ads.loader

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Composable
public fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    extras: CreationExtras
): VM {
    // 没有默认工厂时使用默认工厂和默认 extras
    val provider = if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            extras
        )
    } else {
        ViewModelProvider.create(owner)
    }

    val viewModel = provider.get(modelClass)
    return viewModel
}
