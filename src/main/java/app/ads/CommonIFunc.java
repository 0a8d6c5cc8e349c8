/*
 * Defines the CommonIFunc placement entry, the next entry of BackInFunc, ClickLanInFunc and
 * LoadingFunc. Its FuncCategory is fixed, its channel and sink are static and shared across
 * instances, and its input flow is fetched through AdRequestHelper.loadOrWait.
 */
package app.ads;

import app.flow.FlowSource;
import app.flow.JobHandle;

import app.ads.loader.AdRequestHelper;
import app.ads2.AdRequestRecord;

public final class CommonIFunc implements FunctionEntry {

    public static final CommonIFunc INSTANCE;

    public static AdRequestRecord channel;

    public static FlowSource sink;

    public static final FuncCategory INFO;

    static {
        INSTANCE = new CommonIFunc();
        INFO = new FuncCategory("CommonIFunc", "CommonIFunc", "CommonIFunc", "6");
    }

    public final FuncCategory getInfo() {
        return INFO;
    }

    /**
     * Returns null in both directions, so this entry ends any chain that reaches it.
     */
    @Override
    public FunctionEntry getNext() {
        return null;
    }

    @Override
    public FunctionEntry getPrevious() {
        return null;
    }

    public AdRequestRecord getChannel() {
        return channel;
    }

    public void setChannel(AdRequestRecord channel) {
        CommonIFunc.channel = channel;
    }

    public FlowSource getInFlow() {
        return AdRequestHelper.loadOrWait(this);
    }

    public FlowSource getOutFlow() {
        return sink;
    }

    public void setSink(JobHandle sink) {
        CommonIFunc.sink = sink;
    }
}
