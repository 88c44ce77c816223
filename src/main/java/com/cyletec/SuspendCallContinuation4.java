package com.cyletec;

public final class SuspendCallContinuation4 extends ContinuationImpl2
  {
  public int labelBits;
  public final /* synthetic */ CountingCollector owner;
  public Object result;

  public SuspendCallContinuation4(CountingCollector countingCollector, Continuation continuation)
  {
    super(continuation);
    this.owner = countingCollector;
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.collect(null, this);
  }
}
