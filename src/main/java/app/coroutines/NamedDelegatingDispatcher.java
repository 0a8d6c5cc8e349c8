/*
 * Wraps a dispatcher under a fixed display name. dispatch, dispatchYield and isDispatchNeeded go
 * unchanged to the wrapped dispatcher. Delay and timeout calls go to a Delay chosen once in the
 * constructor: the dispatcher itself when it implements Delay, otherwise DefaultDelay.instance.
 */
package app.coroutines;

import core.BaseDispatcher;
import kotlinx.coroutines.CancellableContinuation;
import core.DefaultDelay;
import core.Delay;
import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.CoroutineContext;

public final class NamedDelegatingDispatcher extends BaseDispatcher implements Delay {
    public final Delay delegate;
    public final BaseDispatcher dispatcher;
    public final String name;

    public NamedDelegatingDispatcher(BaseDispatcher baseDispatcher, String name) {
        Delay delay;
        // Chooses the delay target once, so delegate is never null after construction, even for a
        // dispatcher with no delay support of its own.
        if (baseDispatcher instanceof Delay) {
            delay = (Delay) baseDispatcher;
        } else {
            delay = null;
        }
        this.delegate = delay == null ? DefaultDelay.instance : delay;
        this.dispatcher = baseDispatcher;
        this.name = name;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        this.dispatcher.dispatchYield(coroutineContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return this.dispatcher.isDispatchNeeded(coroutineContext);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        // Timeouts use the same delegate as scheduleResumeAfterDelay, so both kinds of timing
        // share one source.
        return this.delegate.invokeOnTimeout(timeMillis, runnable, coroutineContext);
    }

    /**
     * Only the name is returned, so logs and debug output show it instead of the wrapped
     * dispatcher's own text.
     */
    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        this.delegate.scheduleResumeAfterDelay(timeMillis, continuation);
    }
}
