/*
 * Suspend lambda that replaces listState with the PPT file list held by FileScanner, newest
 * fileLastDate first. invoke builds a fresh copy bound to the supplied continuation and runs the
 * body immediately. The body never suspends and finishes with Unit.
 */
package app.norralix;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import app.scan.FileScanner;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import frames.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class LoadSortedItemsTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState listState;

    public LoadSortedItemsTwo(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.listState = mutableState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LoadSortedItemsTwo(this.listState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the list is read. The sorted copy leaves the flow's
        // own list in its original order, and assigning it to the MutableState lets Compose
        // readers recompose.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.listState;
        mutableState.setValue(CollectionsKt.sortedWith((Iterable) FileScanner.INSTANCE.getPptFilesFlow().getValue(), new DescendingPriorityComparator(1)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not used; create keeps only the continuation and
        // listState.
        LoadSortedItemsTwo backgroundScope = (LoadSortedItemsTwo) create((Continuation) obj2, (CoroutineScope) obj);
        return backgroundScope.invokeSuspend(Unit.INSTANCE);
    }
}
