/*
 * Continuation state for a suspending fetch on PaymentRequest. It holds the value each resume
 * delivers and the locals saved across a suspension, and on resume it re-enters fetch, passing
 * itself as the continuation.
 */
package com.cyletec;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation2 extends ContinuationImpl {
  public final PaymentRequest owner;
  public Object result;
  public int labelBits;
  public List items;
  public boolean flag;
  /**
   * Saved across a suspension together with items and flag.
   */
  public DecodeJobFactory state;

  public AwaitContinuation2(PaymentRequest paymentRequest, Continuation continuationImpl2) {
    super(continuationImpl2);
    this.owner = paymentRequest;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells the suspend function that it is being resumed.
    this.labelBits |= 0x80000000;
    return this.owner.fetch(null, false, null, this);
  }
}
