/*
 * Defines the ClickLanInFunc placement entry: one shared INSTANCE, a fixed FuncCategory, next set
 * to CommonIFunc and previous to CommonHighInFunc. The channel and sink are static, so a value set
 * through any instance is seen through all. Input flow is obtained from AdRequestHelper.loadOrWait
 * with this entry.
 */
package app.ads;

import app.flow.FlowSource;
import app.flow.JobHandle;

import app.ads.loader.AdRequestHelper;
import app.ads2.AdRequestRecord;

public final class ClickLanInFunc implements FunctionEntry {

  public static final ClickLanInFunc INSTANCE;

  public static AdRequestRecord channel;

  public static FlowSource sink;

  public static final FuncCategory INFO;

  public static final CommonIFunc NEXT;

  public static final CommonHighInFunc PREVIOUS;

  static {
    INSTANCE = new ClickLanInFunc();
    INFO = new FuncCategory("ClickLanInFunc", "ClickLanInFunc", "ClickLanInFunc", "3");
    NEXT = CommonIFunc.INSTANCE;
    PREVIOUS = CommonHighInFunc.INSTANCE;
  }

  public final FuncCategory getInfo() {
    return INFO;
  }

  public FunctionEntry getNext() {
    return NEXT;
  }

  public FunctionEntry getPrevious() {
    return PREVIOUS;
  }

  public AdRequestRecord getChannel() {
    return channel;
  }

  public void setChannel(AdRequestRecord channel) {
    ClickLanInFunc.channel = channel;
  }

  public FlowSource getInFlow() {
    return AdRequestHelper.loadOrWait(this);
  }

  public FlowSource getOutFlow() {
    return sink;
  }

  /**
   * Accepts a JobHandle and stores it as the FlowSource that getOutFlow returns.
   */
  public void setSink(JobHandle sink) {
    ClickLanInFunc.sink = sink;
  }
}
