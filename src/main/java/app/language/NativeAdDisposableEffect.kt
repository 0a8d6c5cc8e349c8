/*
 * DisposableEffect body that builds a NativeAdLifecycleObserver from the captured states, context,
 * owner and scope. It registers the observer on the owner's lifecycle immediately and returns a
 * LifecycleObserverDisposer holding that owner and observer as the effect's result.
 */
package app.language

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.norralix.LifecycleObserverDisposer

class NativeAdDisposableEffect(
    val nativeJobDelegate: MutableState<Job?>,
    val nativeAdFuncResultDelegate: MutableState<Any?>,
    val selectLanguageDelegate: MutableState<String>,
    val context: Context,
    val owner: LifecycleOwner,
    scope: CoroutineScope
) : (DisposableEffectScope) -> Any? {
    val scope: CoroutineScope = scope

    override fun invoke(effectScope: DisposableEffectScope): Any? {
        val observer = NativeAdLifecycleObserver(nativeJobDelegate, nativeAdFuncResultDelegate,
            selectLanguageDelegate, context, owner, scope)
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposer(owner, observer, 3)
    }
}
