/*
 * Suspension state for the owner's sendDeactivateRequest: on resume, invokeSuspend stores the
 * resumed value, sets the sign bit of resumeState while keeping its lower bits, and re-enters
 * sendDeactivateRequest with this object.
 */
package com.cyletec;

import okhttp3.Call;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeactivateContinuation extends ContinuationImpl {
  public Call call;
  public boolean finished;
  public Object result;
  public int resumeState;
  public final SwissPassMobileManager owner;

  public DeactivateContinuation(SwissPassMobileManager owner, Continuation completion) {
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
