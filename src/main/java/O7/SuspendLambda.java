/*
 * Adapts kotlin's create(value, completion) to an abstract c(completion, value) that subclasses
 * implement, with the arguments in swapped order.
 */
package O7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Bridge: the decompiled form of kotlin's SuspendLambda, whose create(value, completion) the
 * decompiled classes write as c(completion, value). It stops at ContinuationImpl, since the
 * lambdas name their Function2 interface raw, which javac cannot join with a typed FunctionBase.
 */
public abstract class SuspendLambda extends ContinuationImpl {
    /**
     * arity is not stored; only completion is passed to ContinuationImpl.
     */
    protected SuspendLambda(int arity, Continuation completion) {
        super(completion);
    }

    public abstract Continuation c(Continuation completion, Object value);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The raw Continuation that c returns goes out as Continuation<Unit> without a check.
        return c(completion, value);
    }
}
