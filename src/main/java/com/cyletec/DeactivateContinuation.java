package com.cyletec;

import okhttp3.Call;

public final class DeactivateContinuation extends Continuation2 {
  public Call call;
  public boolean finished;
  public Object result;
  public int resumeState;
  public final SwissPassMobileManager owner;

  public DeactivateContinuation(SwissPassMobileManager owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    return owner.sendDeactivateRequest(false, null, this);
  }
}
