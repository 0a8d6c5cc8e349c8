package app.ads;

import app.flow.FlowSource;
import app.flow.JobHandle;

import app.ads.loader.AdRequestHelper;
import app.ads2.AdRequestRecord;

public final class LanguageNFunc implements FunctionEntry {

  /**
   * All state is static, so every instance shares one channel and sink.
   */
  public static final LanguageNFunc INSTANCE;

  public static AdRequestRecord channel;

  public static FlowSource sink;

  // Unlike the other entries, the second and third category fields are null here. An instance
  // field, as Kotlin callers read it on the slot value (LanguageNFunc.INFO).
  public final FuncCategory INFO = new FuncCategory("LanguageNFunc", null, null, "2");

  static {
    INSTANCE = new LanguageNFunc();
  }

  public final FuncCategory getInfo() {
    return INFO;
  }

  /**
   * Standalone entry: it has no next or previous neighbour.
   */
  public FunctionEntry getNext() {
    return null;
  }

  public FunctionEntry getPrevious() {
    return null;
  }

  public AdRequestRecord getChannel() {
    return channel;
  }

  public void setChannel(AdRequestRecord channel) {
    LanguageNFunc.channel = channel;
  }

  public FlowSource getInFlow() {
    // Built by AdRequestHelper on every call, independent of the stored sink.
    return AdRequestHelper.loadOrWait(this);
  }

  public FlowSource getOutFlow() {
    return sink;
  }

  public void setSink(JobHandle sink) {
    LanguageNFunc.sink = sink;
  }
}
