/*
 * Removes a lifecycle observer when the waiting coroutine ends, whatever the cause. The removal
 * runs directly when the dispatcher needs no dispatch, and is otherwise posted to the dispatcher.
 * Lifecycle observers must be changed on the main thread.
 */
package app.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bridge: the cancellation handler of lifecycle-runtime-ktx's withStateAtLeast: removes the
 * observer, on the dispatcher when it needs a dispatch.
 */
@Suppress("UNUSED_PARAMETER")
class ObserverRemoval(
    private val dispatcher: CoroutineDispatcher,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
    kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext)) {
            dispatcher.dispatch(EmptyCoroutineContext) { lifecycle.removeObserver(observer) }
        } else {
            lifecycle.removeObserver(observer)
        }
    }
}
