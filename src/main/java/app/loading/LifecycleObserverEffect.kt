/*
 * Builds the disposable effect that creates an AdStateObserver with the shared ignoreAd and
 * isResume states and adds it to the owner's lifecycle. It returns a LifecycleObserverDisposer
 * that holds the owner and that same observer.
 */
package app.loading

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.norralix.LifecycleObserverDisposer

class LifecycleObserverEffect(
    val owner: LifecycleOwner,
    val isColdStart: Boolean,
    val ignoreAd: MutableState<Boolean>,
    val isResume: MutableState<Boolean>,
) : (DisposableEffectScope) -> LifecycleObserverDisposer {
    override fun invoke(scope: DisposableEffectScope): LifecycleObserverDisposer {
        val observer = AdStateObserver(isColdStart, ignoreAd, isResume)
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposer(owner, observer, 4)
    }
}
