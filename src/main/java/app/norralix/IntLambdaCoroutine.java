/*
 * Adapts a one-argument callback into a two-argument suspend lambda that carries an int. invoke
 * builds a fresh copy bound to the given continuation through create and runs its body at once.
 * The body passes the int to the callback and finishes with Unit without suspending.
 */
package app.norralix;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import frames.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntLambdaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument and read once by invokeSuspend.
     */
    public int intValue;
    public final Function1 callback;

    public IntLambdaCoroutine(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        IntLambdaCoroutine intLambdaCoroutine = new IntLambdaCoroutine(this.callback, continuation);
        // Any Number is accepted and narrowed with intValue, so a Long 7 becomes 7 and a Double
        // 7.9 becomes 7.
        intLambdaCoroutine.intValue = ((Number) obj).intValue();
        return intLambdaCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the callback ever runs.
        ResultKt.throwOnFailure(obj);
        int i = this.intValue;
        this.callback.invoke(new Integer(i));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int is boxed again by the call to create, which unboxes it into intValue; for
        // example, invoke(5, cont) ends with callback.invoke(5).
        IntLambdaCoroutine intLambdaCoroutine = (IntLambdaCoroutine) create((Continuation) obj2, ((Number) obj).intValue());
        return intLambdaCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
