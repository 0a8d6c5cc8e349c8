package app.ads;

import app.flow.FlowSource;
import app.flow.JobHandle;

import app.ads2.AdRequestRecord;

/**
 * Linked entry in a chain. Implementations return null from getNext or getPrevious where no
 * neighbour exists.
 */
public interface FunctionEntry {

  FuncCategory getInfo();

  FunctionEntry getNext();

  FunctionEntry getPrevious();

  AdRequestRecord getChannel();

  void setChannel(AdRequestRecord channel);

  FlowSource getInFlow();

  FlowSource getOutFlow();

  void setSink(JobHandle sink);

  /** The placement's settings, read as config by callers: the same record as getInfo(). */
  default FuncCategory getConfig() {
    return getInfo();
  }
}
