/*
 * Lifecycle observer that completes a suspended continuation. On the event that brings the
 * lifecycle up to RESUMED, it runs block and resumes with the block's result or thrown exception;
 * on ON_DESTROY, it resumes with a failure.
 */
package androidx.lifecycle

import kotlinx.coroutines.CancellableContinuation

/**
 * Bridge: the observer of lifecycle-runtime-ktx's withStateAtLeast (here RESUMED): once the
 * lifecycle reaches it, the observer removes itself and resumes [continuation] with [block]'s
 * result; a destroyed lifecycle resumes it with LifecycleDestroyedException.
 */
@Suppress("UNCHECKED_CAST")
class c0_2(
    private val lifecycle: Lifecycle,
    private val continuation: CancellableContinuation<*>,
    private val block: Function0<*>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // upTo(RESUMED) is ON_RESUME. Each branch removes the observer before resuming, so no
        // later event reaches this observer again.
        if (event == Lifecycle.Event.upTo(Lifecycle.State.RESUMED)) {
            lifecycle.removeObserver(this)
            (continuation as CancellableContinuation<Any?>).resumeWith(runCatching { block() })
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Other events, such as ON_START, leave the observer registered and the continuation
            // suspended.
            lifecycle.removeObserver(this)
            (continuation as CancellableContinuation<Any?>).resumeWith(Result.failure(LifecycleDestroyedException()))
        }
    }
}
