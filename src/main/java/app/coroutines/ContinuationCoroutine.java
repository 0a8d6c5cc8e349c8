/*
 * Ties a child coroutine to the continuation that started it, so the child's outcome is handed
 * back to that caller. afterCompletion resumes the caller through its interceptor. afterResume
 * resumes it directly on the current thread. getCallerFrame exposes the caller to stack-frame
 * walking.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import core.AbstractCoroutine;
import core.CoroutineUtils;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import intrinsics.Intrinsics;

import kotlin.coroutines.CoroutineContext;

public class ContinuationCoroutine extends AbstractCoroutine implements CoroutineStackFrame {

    public final Continuation delegateContinuation;

    public ContinuationCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.delegateContinuation = continuation;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void afterCompletion(Object obj) {
        // The completion state is converted with toResult and the delegate is first passed through
        // Intrinsics.intercepted, so the resume goes through the caller's interceptor instead of
        // running inline on this thread.
        ResumeSupport.resumeCancellableWith(Intrinsics.intercepted(this.delegateContinuation), CoroutineUtils.toResult(obj));
    }

    @Override
    public void afterResume(Object obj) {
        this.delegateContinuation.resumeWith(CoroutineUtils.toResult(obj));
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Returns the delegate only when it is itself a stack frame; otherwise null ends the frame
        // chain at this coroutine.
        Continuation continuation = this.delegateContinuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }
}
