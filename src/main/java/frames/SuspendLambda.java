/*
 * Adapts the library's suspend-lambda base so that subclasses implement create with the completion
 * as the first argument.
 */
package frames;

import kotlin.coroutines.Continuation;

/**
 * Bridge: kotlin.coroutines.jvm.internal.SuspendLambda as the decompiled lambdas extend it, with
 * create taking the completion first.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    // This override is final, so subclasses cannot undo the swap. Library calls with (value,
    // completion) land in the abstract form with the two arguments reversed.
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
