// Stand-in for the Runnable of WorkManager's launchOperation under a made-up name: runs the block
// inside a traced section, and reports its end to the live state and the future's completer.
package work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import kotlin.jvm.functions.Function0;
import workers.TaskTarget;

public final class CompleterTask implements Runnable {
    private final TaskTarget tracer;
    private final String label;
    private final Function0<?> block;
    private final MutableLiveData<Operation.State> state;
    private final CallbackToFutureAdapter.Completer<Operation.State> completer;

    public CompleterTask(TaskTarget tracer, String label, Function0<?> block,
            MutableLiveData<Operation.State> state, CallbackToFutureAdapter.Completer<Operation.State> completer) {
        this.tracer = tracer;
        this.label = label;
        this.block = block;
        this.state = state;
        this.completer = completer;
    }

    @Override
    public void run() {
        boolean traced = tracer.isEnabled();
        if (traced) tracer.beginAsyncSection(label, label.hashCode());
        try {
            block.invoke();
            state.postValue(Operation.SUCCESS);
            completer.set(Operation.SUCCESS);
        } catch (Throwable t) {
            state.postValue(new Operation.State.FAILURE(t));
            completer.setException(t);
        } finally {
            if (traced) tracer.endAsyncSection(label, label.hashCode());
        }
    }
}
