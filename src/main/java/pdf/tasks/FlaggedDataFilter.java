/*
 * Coroutine body that picks the items of a given list whose flag has the value-2 bit set and
 * passes them to PdfUseCaseImpl.INSTANCE.invokeToF. invoke builds a fresh copy bound to the
 * caller's continuation through c and runs invokeSuspend on it. invokeSuspend filters
 * synchronously and returns Unit without suspending.
 */
package pdf.tasks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import O7.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ppsa.vee.reamadgea.tool.usecase.PdfUseCaseImpl;
import ppsa.vee.reamadgea.tool.usecase.model.DomainData;

public final class FlaggedDataFilter extends SuspendLambda implements Function2 {
    public final List $items;

    public FlaggedDataFilter(List list, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation c(Continuation continuation, Object obj) {
        return new FlaggedDataFilter(this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((FlaggedDataFilter) c((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result.
        ResultKt.throwOnFailure(obj);
        Iterable iterable = this.$items;
        ArrayList arrayList = new ArrayList();
        // A new list is built, so $items itself is not changed. For example, flags 3 and 6 are
        // kept while 1 and 4 are dropped. An empty or all-unflagged input still calls invokeToF,
        // with an empty list.
        for (Object next : iterable) {
            // keep only the items whose flag has bit 2 set
            if ((((DomainData) next).getFlag() & 2) != 0) {
                arrayList.add(next);
            }
        }
        PdfUseCaseImpl.INSTANCE.invokeToF(arrayList);
        return Unit.INSTANCE;
    }
}
