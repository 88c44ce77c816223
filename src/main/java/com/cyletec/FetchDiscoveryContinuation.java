/*
 * Holds the resumption state for OidcDiscoveryRepository's suspending fetchDiscovery as a Kotlin
 * continuation. invokeSuspend stores the delivered result, sets the top bit of state and calls
 * fetchDiscovery again with this same continuation, so the call resumes with the saved call and
 * result.
 */
package com.cyletec;

import okhttp3.Call;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDiscoveryContinuation extends ContinuationImpl {
  public Call call;
  public Object result;
  public int state;
  public final OidcDiscoveryRepository owner;

  public FetchDiscoveryContinuation(
      OidcDiscoveryRepository owner,
      Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) throws DiscoveryException {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return this.owner.fetchDiscovery(null, this);
  }
}
