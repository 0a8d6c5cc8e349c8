/*
 * Runs as a coroutine body. invoke builds a fresh copy bound to the continuation and starts
 * invokeSuspend, which filters the captured items once and passes the result to
 * PdfUseCaseImpl.invokeToT. A resumed call arrives with label 1 and only completes.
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

/**
 * The sibling of FlaggedDataFilter for the event server: forwards the items with the T_FLAG bit
 * set to invokeToT, which may suspend once.
 */
public final class DataListJob extends SuspendLambda implements Function2 {
    /**
     * label is 0 before the first run and 1 once invokeToT has been called; a resume sees 1 and
     * goes straight to the end.
     */
    public int label;
    public final List $items;

    public DataListJob(List list, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation c(Continuation continuation, Object obj) {
        // c gives every start its own instance, so one run's label never affects another run.
        return new DataListJob(this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((DataListJob) c((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume that carries a failure from invokeToT rethrows it here, so the job ends with
        // that exception.
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            ArrayList arrayList = new ArrayList();
            // Every item must be a DomainData or the cast throws. With flags 1, 2 and 3, the items
            // flagged 1 and 3 are kept, in their original order.
            for (Object next : this.$items) {
                // keep only the items whose flag has bit 1 set
                if ((((DomainData) next).getFlag() & 1) != 0) {
                    arrayList.add(next);
                }
            }
            // label is set before the call, so a resume of this object after invokeToT suspends
            // never runs the filter again.
            this.label = 1;
            if (PdfUseCaseImpl.INSTANCE.invokeToT(arrayList, this) == suspended) {
                return suspended;
            }
        }
        // Any value invokeToT returned without suspending is dropped, and the job always completes
        // with Unit.
        return Unit.INSTANCE;
    }
}
