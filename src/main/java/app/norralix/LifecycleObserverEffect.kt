/*
 * Registers a ShowJobLifecycleObserver on the owner's lifecycle and returns a
 * LifecycleObserverDisposer for the same owner and observer, with both variants picked from one
 * mode value.
 */
package app.norralix

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LifecycleObserverEffect(private val mode: Int, private val showJobState: MutableState<Job?>, private val owner: LifecycleOwner, private val scope: CoroutineScope) : Function1<Any?, Any?> {
    override fun invoke(disposableEffectScope: Any?): Any? {
        // Mode 0 maps to observer mode 0 and disposer mode 1. Any other mode maps to observer mode
        // 1 and disposer mode 2.
        val observer = when (mode) { 0 -> ShowJobLifecycleObserver(0, showJobState, owner, scope); else -> ShowJobLifecycleObserver(1, showJobState, owner, scope) }
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposer(owner, observer, if (mode == 0) 1 else 2)
    }
}
