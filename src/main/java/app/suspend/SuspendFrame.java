/*
 * Gives suspend state machines ContinuationImpl's machinery, and the completion continuation is
 * resumed when the frame finishes.
 */
package app.suspend;

import app.coroutines.Resumable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Base of a decompiled suspend function's state machine: a coroutine continuation frame. */
public abstract class SuspendFrame extends ContinuationImpl {
  protected SuspendFrame(Resumable completion) {
    super(completion);
  }
}
