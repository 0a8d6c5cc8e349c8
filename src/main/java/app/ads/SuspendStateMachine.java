/*
 * Holds the state of a suspended executeAdLoad call and re-enters that method when resumed.
 */
package app.ads;

import app.coroutines.Resumable;

import app.suspend.SuspendFrame;

import app.adhandler.AdHandlerModelNative;

import app.ads.loader.AdRequestHelper;

/**
 * Resumes {@link AdRequestHelper#executeAdLoad} with the result it was waiting for.
 */
public final class SuspendStateMachine extends SuspendFrame {
  public FunctionEntry source;
  public AdHandlerModelNative flow;
  public Object result;
  public int label;

  public SuspendStateMachine(Resumable $completion) {
    super($completion);
  }

  /**
   * Stores the resume value, sets the sign bit of label while keeping its lower bits, then calls
   * executeAdLoad with this frame.
   */
  @Override
  public final Object invokeSuspend(Object class_call) {
    result = class_call;
    label |= Integer.MIN_VALUE;
    return AdRequestHelper.executeAdLoad(null, null, this);
  }
}
