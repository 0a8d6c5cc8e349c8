/*
 * Coroutine body that starts a DataListJob and a FlaggedDataFilter on the same list, in the scope
 * it is invoked with. invoke passes that scope to c, which stores it in L$0 on a fresh copy, and
 * invokeSuspend reads it back from there. Both jobs use the scope's own context and default start.
 * The method returns Unit at once without waiting for either job.
 */
package pdf.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import O7.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfJobLauncher extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope given to c. It stays null on an instance built only through the
     * constructor, so invokeSuspend relies on running on a copy made by c.
     */
    public Object L$0;
    public final List $items;

    public PdfJobLauncher(List list, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation c(Continuation continuation, final Object obj) {
        PdfJobLauncher PdfJobLauncher = new PdfJobLauncher(this.$items, continuation);
        PdfJobLauncher.L$0 = obj;
        return PdfJobLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((PdfJobLauncher) c((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        final List list = this.$items;
        // start both jobs on the same list in this scope
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DataListJob(list, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlaggedDataFilter(list, null));
        return Unit.INSTANCE;
    }
}
